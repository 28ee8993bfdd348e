/*
 * Handles the results of JPush tag, tag-check, alias and mobile-number operations through a lazily
 * created singleton. Each handler logs the sequence and payload, stores the application context
 * through init, and treats errorCode 0 as success. Only the alias handler has a lasting effect. On
 * success it writes the environment prefix plus the stored userId to alias_data in MMKV, which
 * JPushUtil.setAlias checks to skip repeat calls. On failure it writes null, so the next setAlias
 * call is retried. The other handlers only log and show a toast.
 */
package com.fenlerix.nengxiaochongclient.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

import com.example.base.MMKVBase;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.api.ApiConstants;

/**
 * tag alias 操作帮助类
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";

    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep an activity reference.
     */
    private Context context;

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {

    }

    /**
     * 单例模式
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // A null argument leaves any previously stored context unchanged.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 处理设置tag相关 逻辑
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, "action - onTagOperatorResult, sequence:" + sequence + ",tags:" + jPushMessage.getTags());
        // Logs the tag count separately after the full tag set has been logged above.
        Log.i(TAG, "tags size:" + jPushMessage.getTags().size());
        init(context);

        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - modify tag Success,sequence:" + sequence);
            ToastUtil.showShortToast(context, "modify success");
        } else {
            String logs = "Failed to modify tags";
            if(jPushMessage.getErrorCode() == 6018){
                //tag数量超过限制,需要先清除一部分再add
                logs += ", tags is exceed limit need to clean";
            }
            logs += ", errorCode:" + jPushMessage.getErrorCode();
            Log.e(TAG, logs);
            ToastUtil.showShortToast(context, logs);
        }
    }

    /**
     * 处理查询某个tag相关 逻辑
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage){
        Log.i(TAG, "action - onCheckTagOperatorResult, sequence:" + jPushMessage.getSequence() + ",checktag:" + jPushMessage.getCheckTag());
        init(context);

        // A successful check shows the same "modify success" toast as a tag change.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "modify tag " + jPushMessage.getCheckTag() + " bind state success,state:" + jPushMessage.getTagCheckStateResult());
            ToastUtil.showShortToast(context, "modify success");
        } else {
            String logs = "Failed to modify tags, errorCode:" + jPushMessage.getErrorCode();
            Log.e(TAG, logs);
            ToastUtil.showShortToast(context, logs);
        }
    }

    /**
     * 处理设置alias相关 逻辑
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, "action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jPushMessage.getAlias());
        init(context);

        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - modify alias Success,sequence:" + sequence);
            // alias_data is rebuilt from the stored userId, which defaults to empty, in the same
            // prefix-plus-userId form that setAlias compares against.
            String userId = MMKVBase.getInstance().getString("userId", "");
            String aliasData = ApiConstants.getEnvPrefix() + userId;
            MMKVBase.getInstance().put("alias_data", aliasData);
        } else {
            String logs = "Failed to modify alias, errorCode:" + jPushMessage.getErrorCode();
            Log.e(TAG, logs);
            // Clearing alias_data means the next setAlias finds no stored alias and issues the SDK
            // call again.
            MMKVBase.getInstance().put("alias_data", null);
        }
    }

    /**
     * 处理设置手机号码相关 逻辑
     */
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, "action - onMobileNumberOperatorResult, sequence:" + sequence + ",mobileNumber:" + jPushMessage.getMobileNumber());
        init(context);

        // The result is only logged and shown as a toast; nothing about the mobile number is
        // stored.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - set mobile number Success,sequence:" + sequence);
            ToastUtil.showShortToast(context, "modify success");
        } else {
            String logs = "Failed to set mobile number, errorCode:" + jPushMessage.getErrorCode();
            Log.e(TAG, logs);
            ToastUtil.showShortToast(context, logs);
        }
    }
}
