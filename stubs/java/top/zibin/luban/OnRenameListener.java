// Stand-in for Luban (top.zibin:Luban, an AAR no registry here serves).
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
