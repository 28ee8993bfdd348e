// Stand-in for commons-android's tree adapter (cn.wandersnail:common-full, an AAR used with EasyBLE).
package cn.wandersnail.adapter.tree;

/** A row of a tree list; the app only builds these, so the stand-in keeps nothing. */
public class Node<T> {
    public Node(int id, int pId, int level) {
    }
}
