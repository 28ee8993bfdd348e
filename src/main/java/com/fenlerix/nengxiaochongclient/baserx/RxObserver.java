/*
 * Base RxJava observer for API calls whose result implements IBaseResponseBean. It can show a
 * loading dialog on subscribe and hides it again on completion or error. Each callback is passed
 * to a subclass hook whose name starts with an underscore. A response whose ret equals
 * RESPONSE_ERROR_MSG also gets a localized toast. Each failure ends as one string for _onError.
 * For a retrofit HttpException the JSON error body is parsed and its data decrypted into a
 * BaseErrorBean; ret 401 clears the login cache, finishes all activities and opens LoginActivity.
 */
package com.fenlerix.nengxiaochongclient.baserx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.base.utils.CommonType;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.NetWorkUtils;
import com.google.gson.Gson;
import com.alvevik.quickstart.utils.AppManager;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.api.utils.AesSignUtils;
import com.fenlerix.nengxiaochongclient.bean.BaseErrorBean;
import com.fenlerix.nengxiaochongclient.bean.IBaseResponseBean;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class RxObserver<T extends IBaseResponseBean> implements Observer<T> {
    /**
     * When showDialog is set, this must be an Activity, because onSubscribe casts it to show the
     * dialog.
     */
    private Context mContext;
    private boolean showDialog;
    private String msg;

    /**
     * The flag is read when each callback runs, so a change affects only the callbacks that follow
     * it.
     */
    public void showDialog() {
        this.showDialog = true;
    }

    public void hideDialog() {
        this.showDialog = false;
    }

    public RxObserver(Context context, String msg, boolean showDialog) {
        mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    public RxObserver(Context context, boolean showDialog) {
        // The message defaults to R.string.loading_string; the one-argument constructor also turns
        // the dialog on.
        this(context, context.getResources().getString(R.string.loading_string), showDialog);
    }

    public RxObserver(Context context) {
        this(context, context.getResources().getString(R.string.loading_string), true);
    }

    @Override
    public void onComplete() {
        // The subclass's completion hook runs before the dialog is cancelled.
        _onComplete();
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showDialog) {
            try {
                // A failed cast or dialog error is caught and printed, so the subscription carries
                // on without a dialog.
                LoadingDialog.showDialogForLoading(((Activity) mContext), msg, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        // _onNext always gets the response first, even when it reports an error. The toast text
        // then goes through WSHttpErrorCode, which falls back to the raw msg.
        _onNext(t);
        if (t.getRet() == CommonType.RESPONSE_ERROR_MSG.intValue()) {
            ToastUtil.showShortToast(mContext, WSHttpErrorCode.getErrorString(mContext, t.getMsg()));
        }
        if (t.toString().contains("ret=50014")) {
            Log.e("TAG", "onNext: =====nex===true1====");
        }
    }


    @Override
    public void onError(Throwable e) {
        Log.e("TAG", "onError: ========Throwable e=======" + e);
        // The base hook cancels the dialog and returns false, so handling continues; a subclass
        // that returns true skips everything below.
        if (onOriginError(e)) {
            return;
        }
        boolean isHttpException = e instanceof HttpException;
//      解析服务器返回的错误
        if (isHttpException) {
            HttpException httpException = (HttpException) e;
            try {
                //得到服务器返回的具体错误信息
                String errorInfo = httpException.response().errorBody().string();
                JSONObject decodeJson = new JSONObject(errorInfo);
                // JSONObject.get throws when a key is missing. A body without sig, ret, msg or
                // data, or with a non-string data, ends in the catch below.
                String sig = (String) decodeJson.get("sig");
                int ret = (int) decodeJson.get("ret");
                String responseMsg = (String) decodeJson.get("msg");
                Object data = decodeJson.get("data");
                String encodeData = (String) data;

                // Null or empty data is not decrypted, and the JSON goes to Gson as it is.
                boolean bNullData = TextUtils.isEmpty(encodeData);

                if (!bNullData) {
                    String password = "AES_KEY_16_BYTES";
                    String iv = "AES_IV__16_BYTES";
                    // The decrypted text replaces data as a JSONArray, a JSONObject or a plain
                    // string, chosen by its first character. code is also set to 0.
                    String decrypt = AesSignUtils.decrypt(encodeData, password, iv);
                    Log.i("LYQ>>", "解密后的数据长度===111===:" + decrypt.length());

                    decodeJson.put("code", 0);
                    if (decrypt.startsWith("[")) {
                        JSONArray jsonArray = new JSONArray(decrypt);
                        decodeJson.put("data", jsonArray);
                    } else if (decrypt.startsWith("{")) {
                        JSONObject jo = new JSONObject(decrypt);
                        decodeJson.put("data", jo);
                    } else {
                        decodeJson.put("data", decrypt);
                    }
                }

                // For example, the body {"sig":"s","ret":401,"msg":"m","data":""} skips decryption
                // and becomes a bean with ret 401.
                String errorJson = decodeJson.toString();
                Log.e("TAG", "onError: ========errorJson length=======" + errorJson.length());

                BaseErrorBean baseErrorBean = (new Gson()).fromJson(errorJson, BaseErrorBean.class);
                // The dialog is cancelled before any branch runs, including the redirect to login.
                if (showDialog) {
                    LoadingDialog.cancelDialogForLoading();
                }
                if (baseErrorBean != null) {
                    Log.e("TAG", "onError: ========bean ret=======" + baseErrorBean.getRet());
                    // Every parsed error is broadcast as SEND_NET_MSG with the server's msg.
                    EventBusHelper.postEvent(EventIndex.SEND_NET_MSG, baseErrorBean.getMsg());

                    // On 401, _onError is not called. FLAG_ACTIVITY_NEW_TASK lets the login screen
                    // start from any context, even after every activity has been finished.
                    if (baseErrorBean.getRet() == 401) {
                        Util.clearLogoutCache();
                        AppManager.getAppManager().finishAllActivity();
                        Intent toLogin = new Intent(mContext, LoginActivity.class);
                        toLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(toLogin);
                        return;
                    } else if (baseErrorBean.getRet() == CommonType.RESPONSE_ERROR_403) {
                        _onError("forbidden");
                    } else {
                        _onError(baseErrorBean.getMsg());
                    }
                } else {
                    // If Gson yields null, the msg field read from the raw JSON is used instead.
                    _onError(responseMsg);
                }
                // After a successful parse, an HttpException is fully handled at this point.
                return;
            } catch (Exception parsException) {
                // Any failure while reading, decrypting or mapping the body is reported as the
                // exception's message, both to _onError and on EventBus.
                parsException.printStackTrace();
                if (showDialog) {
                    LoadingDialog.cancelDialogForLoading();
                }
                _onError(parsException.getMessage());
                EventBusHelper.postEvent(EventIndex.SEND_NET_MSG, parsException.getMessage());
                return;
            }
        }
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        e.printStackTrace();
        // The checks run in order: no network first, then a ServerException's own message.
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            _onError(BaseApplication.getAppContext().getString(R.string.no_net));
        } else if (e instanceof ServerException) {
            _onError(e.getMessage());
        } else if (isHttpException) {
            HttpException httpEx = (HttpException) e;
            int httpCode = httpEx.code();
            if (httpCode == 403) {
                HttpUrl url = httpEx.response().raw().request().url();
                Class<?> clazz = url.getClass();
                try {
                    Field field = clazz.getDeclaredField("url");
                    field.setAccessible(true);
                    String baseUrl = (String) field.get(url);
                    if (!TextUtils.isEmpty(baseUrl) && baseUrl.endsWith("/merchant")) {
                        _onError("forbidden");
                    } else {
                        _onError("forbidden");
                    }
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            } else {
                _onError(e.getMessage());
                ToastUtil.showShortToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.net_error));
            }
        } else {
            // Any other throwable passes its raw message, which can be null.
            _onError(e.getMessage());
        }

    }

    /**
     * The default cancels the dialog and lets onError go on; subclasses return true to take over
     * error handling.
     */
    protected boolean onOriginError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        return false;
    }

    protected void _onComplete() {
    }

    protected abstract void _onSubscribe(Disposable d);

    protected abstract void _onNext(T t);

    /**
     * This gets a ready-to-show string, or null when the throwable had no message.
     */
    protected abstract void _onError(String message);
}
