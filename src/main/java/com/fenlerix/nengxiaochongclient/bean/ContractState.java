/*
 * Process-wide holder of the current contract state code, one of the STATE_ constants from 0 to 8.
 * It is shared through a lazily created singleton.
 */
package com.fenlerix.nengxiaochongclient.bean;

/**
 * 合约，状态
 * <p>
 * 单例
 * 0 合约不存在
 * 1 合约未生效
 * 2 合约已过期
 * 3 合约已生效（合约生效、未绑定）
 * 4 合约已生效（合约生效、已下主机未绑定主机）
 * 5 合约已生效（合约生效、已绑定主机）
 * 6 合约查询异常,请检查网络
 * 7 合约创建异常
 * 8 合约更新异常
 */
public class ContractState {

    public static final int STATE_NONE_EXIST = 0;//合约不存在
    public static final int STATE_UNACTIVATED = 1;//合约未生效
    public static final int STATE_EXPIRED = 2;//合约已过期
    public static final int STATE_ACTIVATED = 3;//合约已生效
    public static final int STATE_UNBOUND = 4;//合约已生效、已下主机未绑定主机
    public static final int STATE_BANDED = 5;//合约已生效、已绑定主机
    public static final int STATE_QUERY_ERROR = 6;//合约查询异常,请检查网络
    public static final int STATE_CREATE_ERROR = 7;//合约创建异常
    public static final int STATE_UPDATE_ERROR = 8;//合约更新异常

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ContractState instance;


    private int state = STATE_NONE_EXIST;//合约状态、默认状态：0

    private ContractState() {
    }

    public static ContractState getInstance() {
        // The first check skips locking once the instance exists. The second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ContractState.class) {
                if (instance == null) {
                    instance = new ContractState();
                }
            }
        }
        return instance;
    }

    public int getState() {
        return this.state;
    }

    /**
     * Accepts any int; the value is not checked against the STATE_ range.
     */
    public void setState(int newState) {
        this.state = newState;
    }
}
