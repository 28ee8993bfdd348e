/*
 * Builds GraphQL query and mutation strings for devices, contract bindings, events, media and the
 * binding server, plus one JSON control request. Each method fills a fixed template with
 * String.format, so string arguments go in verbatim between double quotes. The AskMode and
 * MediaType enums supply the unquoted enum values used by the media query.
 */
package com.fenlerix.nengxiaochongclient.utils;

import com.example.base.MMKVBase;

public class GraphQLQueryBuilder {
    /**
     * channel is the only numeric argument here and is written without quotes through %d.
     */
    public static String buildCreateDeviceQuery(String uid, String udid, String nickname, String colorTag, String thumbnail, int channel, String credential, String fwVer) {
        return String.format(
                "mutation { create_device(uid:\"%s\", udid:\"%s\", nickname:\"%s\", color_tag:\"%s\", thumbnail:\"%s\", channel:%d, credential:\"%s\", fw_ver:\"%s\") }",
                uid, udid, nickname, colorTag, thumbnail, channel, credential, fwVer
        );
    }

    public static String buildGetDeviceByUdidQuery(String udid) {
        return String.format(
                "query {   get_device_list(udid:\"%s\") {     udid,     thumbnail,     color_tag,     channel,     vendor,     nickname,     created,     updated,     st,     credential,     fw_ver,     contracts { pk },     contractInUse { pk },     shareTo { account },   } }",
                udid
        );
    }

    /**
     * Same field selection as the one-argument overload but with no udid filter; String.format
     * with no arguments just returns the template.
     */
    public static String buildGetDeviceByUdidQuery() {
        return String.format(
                "query {   get_device_list {     udid,     thumbnail,     color_tag,     channel,     vendor,     nickname,     created,     updated,     st,     credential,     fw_ver,     contracts { pk },     contractInUse { pk },     shareTo { account },   } }"
        );
    }

    public static String buildRemoveDeviceMutation(String udid) {
        return String.format(
                "mutation {   remove_device(udid:\"%s\") }",
                udid
        );
    }

    /**
     * Produces JSON rather than GraphQL: the bearer token comes from MMKV and is empty if unset,
     * cmd fills the path segment after stream_url/ and url fills the stoken query parameter on a
     * fixed host.
     */
    public static String buildAvSendJSONCtrlRequest(String cmd, String url) {
        return String.format(
                "{     \"args\": {         \"header\": {             \"Authentication\": \"Bearer %s\",             \"User-Agent\": \"TUTK Device\"         },         \"url\": \"%s/vsaas/api/v1/stream/stream_url/%s?stoken=%s\"     },     \"func\": \"setCloudRecordingEndpoint\" }",  MMKVBase.getInstance().getString("tutkToken", ""),"https://cn-vsaasapi-tutk.kalay.net.cn", cmd, url
        );
    }

    /**
     * pk becomes the contract argument and udid the device argument of create_binding.
     */
    public static String buildCreateBindingContract(String pk, String udid) {
        return String.format(
                "mutation {   create_binding(contract:\"%s\", device:\"%s\") }",
                pk, udid
        );
    }

    public static String buildRemoveBindingContract(String udid) {
        return String.format(
                "mutation {   remove_binding(device:\"%s\") }",
                udid
        );
    }

    public static String buildGetEventCountQuery(String udid, String startDate, String endDate) {
        return String.format(
                "query {   get_event_count(     device:\"%s\",     start_time:\"%s\",     end_time:\"%s\",   ) }",
                udid, startDate, endDate
        );
    }

    /**
     * skip and limit page through the events, e.g. skip 20 with limit 10 asks for the third page
     * of ten.
     */
    public static String buildGetEventListQuery(String udid, String startDate, String endDate, int skip, int limit) {
        return String.format(
                "query {   get_event_list(     device:\"%s\",     start_time:\"%s\",     end_time:\"%s\",     skip:%d,     limit:%d   ) {     pk,      created,      updated,      device,      account,      start_time,      start_time_ts,      expires,      thumbnail,      url,      event_type,      contract,      is_archieve,      event_id,    } }",
                udid, startDate, endDate, skip, limit
        );
    }


    public static String buildRemoveEventMutation(String pk, String from, String to) {
        return String.format(
                "mutation {   remove_event(     pk:\"%s\",     from:\"%s\",     to:\"%s\"   ) }",
                pk, from, to
        );
    }
    public static String buildGetBindingServerQuery(String udid) {
        return String.format(
                "query { get_binding_server(udid:\"%s\") }",
                udid
        );
    }




    /**
     * Written unquoted by its name as the mode value of ask_media.
     */
    public enum AskMode {
        ASK_DOWNLOAD,
        ASK_EVENT,
        ASK_ICON
    }
    /**
     * MP4, HLS and ICON are written lower-cased, while KRF is written as the list [krf].
     */
    public enum MediaType {
        MP4,
        HLS,
        KRF,
        ICON
    }
    /**
     * device, timestamp, length and mode are always present, and media_type and role are added
     * only when given; e.g. ("D1", "t0", 10, ASK_EVENT, KRF, null) yields query {
     * ask_media(device:"D1", timestamp:"t0", length:10, mode:ASK_EVENT, media_type:[krf]) { code,
     * ret, url } }.
     */
    public static String buildMediaQuery(
            String device,
            String timestamp,
            int length,
            AskMode mode,
            MediaType mediaType,
            String role
    ) {
        StringBuilder query = new StringBuilder("query { ask_media(");
        query.append(String.format("device:\"%s\", ", device));
        query.append(String.format("timestamp:\"%s\", ", timestamp));
        query.append(String.format("length:%d, ", length));
        query.append(String.format("mode:%s", mode.name()));
        if (mediaType != null) {
            query.append(String.format(", media_type:%s", mediaType == MediaType.KRF ? "[krf]" : mediaType.name().toLowerCase()));
        }
        if (role != null && !role.isEmpty()) {
            query.append(String.format(", role:\"%s\"", role));
        }
        query.append(") { code, ret, url } }");
        return query.toString();
    }

    /**
     * Same fields as buildGetDeviceByUdidQuery() except thumbnail, assembled line by line.
     */
    public static String buildGetDeviceListQuery() {
        StringBuilder query = new StringBuilder();
        query.append("query {");
        query.append("    get_device_list {");
        query.append("      udid,");
        query.append("      color_tag,");
        query.append("      channel,");
        query.append("      vendor,");
        query.append("      nickname,");
        query.append("      created,");
        query.append("      updated,");
        query.append("      st,");
        query.append("      credential,");
        query.append("      fw_ver,");
        query.append("      contracts { pk },");
        query.append("      contractInUse { pk },");
        query.append("      shareTo { account },");
        query.append("    }");
        query.append(" }");
        return query.toString();
    }


}
