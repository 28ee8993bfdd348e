/*
 * OkHttp interceptor that rewrites requests by URL path. Paths under the two streaming API
 * prefixes get Content-Type and Authorization headers, taken from the stored "tutkToken" or from
 * client credentials for the OAuth token call, and their bodies are sent unchanged. Other
 * "/api/v1/" paths get a JSON content type and the stored "token", have the "data" member of JSON
 * bodies AES-encrypted and HmacMD5-signed, except on three image upload paths, and have successful
 * responses verified and decrypted. Any other path passes through untouched.
 */
package com.fenlerix.nengxiaochongclient.api.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.alvevik.quickstart.utils.JSONUtil;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.utils.HmacUtil;
import com.fenlerix.nengxiaochongclient.utils.JsonUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：数据加密AES，签名HmacMd5
 */

public class DataEncryptInterceptor implements Interceptor {

    private static final String contentType = "application/json";
    private static final String contentTypeUrlencoded = "application/x-www-form-urlencoded";

    @Override
    public Response intercept(Chain chain) throws IOException {
        String encodedPath = chain.request().url().encodedPath();
        Response httpResponse;
        // These prefixes also contain "/api/v1/", so this test must run first or such calls would
        // be encrypted by the next branch.
        if (encodedPath.contains("/vsaas/api/v1/") || encodedPath.contains("/vsaas_stream/api/v1/")) {
            Request.Builder builder = chain.request().newBuilder();
            String tutkToken = MMKVBase.getInstance().getString("tutkToken", "");
            // 授权接口使用表单格式
            if (encodedPath.contains("auth/")) {
                builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                if (encodedPath.contains("auth/oauth_token")) {
                    // The client id and secret are joined with a colon and Base64-encoded with
                    // NO_WRAP, which keeps the header value on one line.
                    builder.addHeader("Authorization", "Bearer " + Base64.encodeToString(("YOUR_CLIENT_ID:" + "YOUR_CLIENT_SECRET").getBytes(), Base64.NO_WRAP));
                } else {
                    builder.addHeader("Authorization", "Bearer " + tutkToken);
                }


            } else {
                // With no stored token, non-auth requests go out with no added headers.
                if (!TextUtils.isEmpty(tutkToken) && !encodedPath.contains("auth/")) {
                    builder.addHeader("Content-Type", "application/json");
                    builder.addHeader("Authorization", "Bearer " + tutkToken);
                }
            }
            Request request = builder.build();
            httpResponse = chain.proceed(request);
        } else if (encodedPath.contains("/api/v1/")) {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("Content-Type", contentType);
            String token = MMKVBase.getInstance().getString("token", "");
            // The stored token is attached unless it is empty or the path contains "auth/token".
            if (!TextUtils.isEmpty(token) && !encodedPath.contains("auth/token")) {
                builder.addHeader("Authorization", "Bearer " + token);
            }

            Request request = builder.build();
            // 图片上传接口不加密
            if (!(encodedPath.equals("/api/v1/users/avatars") ||
                    encodedPath.equals("/api/v1/opinions/images") ||
                    encodedPath.equals("/api/v1/repairs/images")
            )) {
                request = encrypt(request);
            }

            //数据解密
            httpResponse = decrypt(chain.proceed(request));
        } else {
            httpResponse = chain.proceed(chain.request());
        }
        return httpResponse;
    }

    /**
     * 加密
     *
     * @param request Request
     * @return Request
     * @throws IOException IOException
     */

    private Request encrypt(Request request) throws IOException {
        Request encryptRequest = request;
        RequestBody requestBody = request.body();
        // Bodyless requests such as GET are returned unchanged.
        if (null != requestBody) {
            Buffer buffer = new Buffer();
            // The whole body is copied into memory so it can be read as text.
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType1 = requestBody.contentType();
            if (contentType1 != null) {
                charset = contentType1.charset(charset);
            }
            String content = buffer.readString(charset);
            Utils.addLog("加密前的数据为:============" + content);
            String encryptContent = "";
            /**
             * 如果是 json 格式的话就加密
             */
            try {
                boolean isJson = JsonUtils.isJson(content);
                Utils.addLog("======isJson=====:" + isJson);
                // Non-JSON bodies, such as form data, are sent unchanged.
                if (isJson) {
                    //1.获取json
                    JSONObject json = new JSONObject(content);
                    Utils.addLog("======json=====:" + json);
                    //2.转成 RequestBean
                    RequestBean bean = JSONUtil.fromJson(content, RequestBean.class);
                    Utils.addLog("======bean=====:" + bean.toString());

                    Object data = bean.getData();
                    //判断是否为空，为空则不加密
                    if (data != null && !TextUtils.isEmpty(data.toString())) {
                        // getString turns an object or array value into its JSON text, so that
                        // text is what gets encrypted.
                        String datas = json.getString("data");
                        Utils.addLog("加密前的data :=====333=====" + datas);
                        encryptContent = AesSignUtils.encrypt(datas, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
                        Utils.addLog("=======http 加密后的 data数据> " + encryptContent);
                        //HmacMD5签名

                        Log.e("TAG", "encrypt: =======bean.getSeq()1======" + bean.getSeq());
                        // Signs origin, ciphertext, seq and timestamp concatenated in that order;
                        // e.g. origin "app", seq 7 and timestamp 1700 sign "app" + ciphertext +
                        // "7" + "1700".
                        String hmacDigest = HmacUtil.encrypt(bean.getOrigin() + encryptContent + bean.getSeq() + bean.getTimeStamp(), "YOUR_HMAC_KEY", "HmacMD5");
                        Utils.addLog("sig HmacMd5> " + hmacDigest);
                        json.put("sig", hmacDigest);
                        json.put("data", encryptContent);
                    }
                    content = json.toString();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // On any failure the body becomes encryptContent: empty if encryption had not
                // finished, otherwise the bare ciphertext without the JSON around it.
                content = encryptContent;
            } catch (Exception e) {
                e.printStackTrace();
                content = encryptContent;
            }

            //构建string请求
            RequestBody newRequestBody = MultipartBody.create(contentType1, content);
            //请求基本构建
            encryptRequest = request
                    .newBuilder()
                    .method(request.method(), newRequestBody)
                    .build();

            // The new body is written out again only to log it; a string body can be written more
            // than once.
            Buffer buffer1 = new Buffer();
            encryptRequest.body().writeTo(buffer1);
            Charset charset1 = Charset.forName("UTF-8");
            MediaType contentType2 = encryptRequest.body().contentType();
            if (contentType2 != null) {
                charset1 = contentType2.charset(charset1);
            }
            String s = buffer1.readString(charset1);
            Utils.addLog("请求加密后的数据> " + s);
        }
        return encryptRequest;
    }

    /**
     * 解密
     *
     * @param response 请求response
     * @return 重新封装后的response
     * @throws IOException
     */
    private Response decrypt(Response response) throws IOException {
        //获取返回数据，解密并重新封装成response
        Response newResponse = response;
        // Unsuccessful responses, with codes outside 200 to 299, are returned unchanged.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            // Buffers the whole body; reading a clone leaves the source buffer intact for the
            // response.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // Falls back to the platform default charset, whereas encrypt falls back to UTF-8.
            Charset charset = Charset.defaultCharset();
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String response_str = buffer.clone().readString(charset);

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response_str);
                //1.sig
                String sig = (String) jsonObject.get("sig");
                int ret = (int) jsonObject.get("ret");
                String msg = (String) jsonObject.get("msg");
                String data = (String) jsonObject.get("data");
                Log.i("LYQ>>", "解密前的数据为===data===:" + data);
                // Empty data skips decryption and the added "code" member, but the signature is
                // still checked.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        String data1 = AesSignUtils.decrypt(data, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
                        Log.i("LYQ>>", "解密后的数据长度===222===:" + (data1 == null ? -1 : data1.length()));
                        jsonObject.put("code", 0);
                        // Decrypted text starting with "[" becomes a JSONArray, text starting with
                        // "{" a JSONObject, and anything else stays a string; e.g. "[1,2]" yields
                        // an array of two numbers.
                        if (data1.startsWith("[")) {
                            JSONArray jsonArray = new JSONArray(data1);
                            jsonObject.put("data", jsonArray);
                        } else if (data1.startsWith("{")) {
                            JSONObject jsonObject2 = new JSONObject(data1);
                            jsonObject.put("data", jsonObject2);
                        } else {
                            jsonObject.put("data", data1);
                        }
                    } catch (Exception e) {
                        // A failed decryption leaves "data" as ciphertext and adds no "code".
                        e.printStackTrace();
                    }
                }
                // The signature covers ret, msg and the still-encrypted data; e.g. ret 0, msg "ok"
                // and data "abc=" give the text "0okabc=".
                String hmacDigest = HmacUtil.encrypt(ret + msg + data, "YOUR_HMAC_KEY", "HmacMD5");
                if (!hmacDigest.equals(sig)) {
                    // Closes the response before failing so its connection is released; the first
                    // catch rethrows this IOException, while other exceptions are only printed.
                    response.close();
                    throw new IOException("response signature mismatch");
                }
            } catch (IOException e) {
                throw e;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 响应不是 JSON 时保留原始内容
            String s = jsonObject != null ? jsonObject.toString() : response_str;

            Utils.addLog("解密的完整数据长度> " + s.length());
            // Plain substring tests on the re-serialised JSON, which org.json writes without
            // spaces; 50014 is only logged, and 50015 posts EXIT_LOGIN.
            if (s.contains("\"ret\":50014") && !Utils.isFastClick()) {
                Log.e("TAG", "onNext: =====nex===true====");
            } else if (s.contains("\"ret\":50015")) {
                EventBusHelper.postByte(EventIndex.EXIT_LOGIN, null);
            }


            // The rebuilt body keeps the response's media type, so callers read the decrypted JSON
            // rather than the body as received.
            ResponseBody responseBody = ResponseBody.create(contentType, s);

            newResponse = response.newBuilder().body(responseBody).build();
        }
        return newResponse;
    }


    /**
     * 解密
     *
     * @param data 解密数据
     * @return 解密后的数据
     */
    public static String decrypt(String data) {
        // Returns null on any failure, such as malformed Base64 or a padding error, instead of
        // throwing.
        String decrypt = null;
        try {
            decrypt = AesSignUtils.decrypt(data, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
            Log.i("LYQ>>", "解密后的数据长度:" + (decrypt == null ? -1 : decrypt.length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypt;
    }

}
