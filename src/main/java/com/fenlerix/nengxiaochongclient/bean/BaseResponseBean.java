package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The server's answer: {ret, msg, data[, total]}. Used raw, data is whatever Gson made of the
 * JSON (a String, a map or a list); the typed answers extend it with their own data type.
 */
public class BaseResponseBean<T> implements IBaseResponseBean {

    private int ret;
    private String msg;
    private T data;
    /**
     * Size of the whole list on paged answers, 0 when the answer has none.
     */
    private int total;

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Prints "ret=" with the code, which RxObserver looks for in the text.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", total=" + total +
                '}';
    }

    /**
     * One page of a list that the answer carries inside data: the items and the size of the whole
     * list.
     */
    public static class Page<E> {

        private int total;
        private List<E> items;

        public int getTotal() {
            return total;
        }

        public List<E> getItems() {
            return items;
        }

        @Override
        public String toString() {
            return "Page{" +
                    "total=" + total +
                    ", items=" + items +
                    '}';
        }
    }
}
