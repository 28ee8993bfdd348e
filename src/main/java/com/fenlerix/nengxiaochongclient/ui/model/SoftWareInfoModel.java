/*
 * Looks up firmware versions and sends an OTA upgrade order. getVersion is static and builds its
 * own query. otaUpgrade copies the chosen Firmware's fields into a map, wraps that map as the data
 * of a RequestBean, and flattens the bean back into a map with JSONUtil.beanToMap before sending
 * it with the device id.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.alvevik.quickstart.utils.JSONUtil;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.FirmwaresBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class SoftWareInfoModel  implements BaseModel {
    //获取版本号
    public static Observable<FirmwaresBean> getVersion(String ID, int kind, int Version, String deviceName){
        // Paging is fixed at page 1 with 20 entries, so only one page of firmware results is
        // requested.
        HashMap<String, Object> params=new HashMap<>();
        params.put("kind",kind);
        params.put("sort","-id");
        params.put("version",Version);
        params.put("deviceName",deviceName);
        params.put("page",1);
        params.put("limit",20);
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getVersion(ID,params)
        );
    }


    //下发固件升级
    public Observable<BaseResponseBean> otaUpgrade(int id, FirmwaresBean.DataBean.Firmware firmware){
        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("kind", firmware.getKind());
        requestParam.put("version", firmware.getVersion());
        requestParam.put("size", firmware.getSize());
        requestParam.put("crc32", firmware.getCrc32());
        requestParam.put("url", firmware.getUrl());
        // Because the firmware fields become the bean's data, the sent map carries them inside the
        // bean's structure, not as top-level entries.
        RequestBean requestBean = new RequestBean.Builder<HashMap>()
                .setData(requestParam).build();
        HashMap<String, Object> params = JSONUtil.beanToMap(requestBean);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).otaUpgrade(id,params));
    }
    @Override
    public void clear() {

    }
}
