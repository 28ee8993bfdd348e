// Stand-in for commons-android (cn.wandersnail:common-*, AARs used by EasyBLE).
package cn.wandersnail.commons.poster;

public enum ThreadMode {
    MAIN
}
