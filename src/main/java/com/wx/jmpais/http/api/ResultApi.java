/*
 * Wraps Api: each public method signs its parameter map with addCommonData and then calls the
 * matching endpoint on a proxy from RetrofitFactory.getInstance().create. Signing adds time,
 * version and nums, joins the values in key order, appends Constance.SECURITY_CODE and stores the
 * MD5Encrypt.MD5Encode result under hash. Signing runs when the wrapper is called, but the request
 * goes out only when the Observable is subscribed, so time records the wrapper call. The caller's
 * own map is changed and becomes the query.
 */
package com.wx.jmpais.http.api;

import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.CheckTel;
import com.wx.jmpais.entity.ChoiceNessItem;
import com.wx.jmpais.entity.DyMessage;
import com.wx.jmpais.entity.ExploreDetail;
import com.wx.jmpais.entity.Guest;
import com.wx.jmpais.entity.IndexJiarInfo;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.entity.PayInfo;
import com.wx.jmpais.entity.PlusVip;
import com.wx.jmpais.entity.SayHello;
import com.wx.jmpais.entity.SearchKey;
import com.wx.jmpais.entity.ShiYong;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.entity.UserExplore;
import com.wx.jmpais.http.Constance;
import com.wx.jmpais.http.RetrofitFactory;
import com.wx.jmpais.utils.LogUtils;
import com.wx.jmpais.utils.MD5Encrypt;

import io.reactivex.Observable;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;

/**
 * Holds no state, so one instance can serve every call. Each method builds a fresh Api proxy from
 * the shared Retrofit.
 */
public class ResultApi {
    /**
     * The parameter is a raw HashMap, so any key and value types compile. addCommonData's raw
     * return then goes unchecked into the String-valued Api parameter.
     */
    public Observable<BaseResult<List<ChoiceNessItem>>> getChoiceNessData(HashMap params) {
        return RetrofitFactory.getInstance().create(Api.class).getChoiceNessData(addCommonData(params));
    }

    public Observable<BaseResult<List<ChoiceNessItem>>> getMainData(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getMainData(addCommonData(params));
    }

    public Observable<BaseResult<SearchKey>> getSearchKey(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getSearchKey(addCommonData(params));
    }

    public Observable<BaseResult<SearchKey>> getCleanSearchKey(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getCleanSearchKey(addCommonData(params));
    }

    public Observable<BaseResult<UserDetailInfo>> getUserDetailData(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getUserDetailData(addCommonData(params));
    }

    public Observable<BaseResult<ExploreDetail>> getExploreDetailData(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getExploreDetailData(addCommonData(params));
    }

    public Observable<BaseResult<UserDetailInfo>> getMemberInfo(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getMemberInfo(addCommonData(params));
    }

    public Observable<BaseResult<LaLaPaiLoginInfo>> loginApi(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).loginApi(addCommonData(params));
    }

    public Observable<BaseResult<Object>> gzCancel(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).gzCancel(addCommonData(params));
    }

    public Observable<BaseResult<Object>> zan(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).zan(addCommonData(params));
    }

    public Observable<BaseResult<Object>> comment(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).comment(addCommonData(params));
    }

    public Observable<BaseResult<Object>> gz(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).gz(addCommonData(params));
    }

    public Observable<BaseResult<Object>> addBlackName(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).addBlackName(addCommonData(params));
    }

    public Observable<BaseResult<Object>> delExplore(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).delExplore(addCommonData(params));
    }

    public Observable<BaseResult<Object>> getRemove(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getRemove(addCommonData(params));
    }

    public Observable<BaseResult<List<UserExplore>>> getUserExploreData(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getUserExploreData(addCommonData(params));
    }

    public Observable<BaseResult<List<Guest>>> getCommentData(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getCommentData(addCommonData(params));
    }

    public Observable<BaseResult<List<DyMessage>>> getDymsgData(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getDymsgData(addCommonData(params));
    }

    public Observable<BaseResult<List<UserExplore>>> getExploreData(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getExploreData(addCommonData(params));
    }

    public Observable<BaseResult<List<UserDetailInfo>>> getBlackList(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getBlackList(addCommonData(params));
    }

    public Observable<BaseResult<List<UserDetailInfo>>> getGuanZHuList(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getGuanZHuList(addCommonData(params));
    }

    public Observable<BaseResult<List<UserDetailInfo>>> getFansList(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getFansList(addCommonData(params));
    }

    public Observable<BaseResult<IndexJiarInfo>> getIndexInfo(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getIndexInfo(addCommonData(params));
    }

    public Observable<BaseResult<List<UserDetailInfo>>> getVisitorList(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getVisitorList(addCommonData(params));
    }

    public Observable<BaseResult<PlusVip>> getVipList(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getVipList(addCommonData(params));
    }

    public Observable<BaseResult<PayInfo>> getPayInfo(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getPayInfo(addCommonData(params));
    }

    public Observable<BaseResult<ShiYong>> shiy(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).shiy(addCommonData(params));
    }

    /**
     * Example: with time 1000, {uid=7, page=2} becomes {nums=4, page=2, time=1000, uid=7,
     * version=1.0}. The sorted values join as 42100071.0, the secret is appended, and the digest
     * of that string is stored under hash.
     */
    private HashMap addCommonData(HashMap<String, Object> params) {
        // This is an alias, not a copy, so the three fields land in the caller's map. A map reused
        // for another call still holds its old hash, and that hash then becomes part of the new
        // digest.
        Map<String, Object> input_data = params;
        long time = System.currentTimeMillis();
        // Stored as text so every common value is a String. Caller keys with these three names are
        // overwritten.
        input_data.put("time", time + "");
        input_data.put("version", "1.0");
        input_data.put("nums", "4");
        // From here input_data is a sorted copy. Only params, the original map, receives hash and
        // is returned.
        input_data = sortMapByKey(input_data);
        // Starts empty so the digest input is exactly the joined values plus the secret.
        String Md5Str = "";
        LogUtils.d("input_data size:" + input_data.size());
        // Keys are left out of the digest, and values are joined with no separator in ascending
        // String.compareTo key order, so uppercase keys come before lowercase ones. A null value
        // adds the text null.
        for (Map.Entry<String, Object> entry : input_data.entrySet()) {
            LogUtils.d(entry.getKey() + ":" + entry.getValue());
            Md5Str += entry.getValue();
        }
        Md5Str += Constance.SECURITY_CODE;
        // hash is added after the digest is computed, so on a fresh map it never feeds its own
        // input.
        params.put("hash", MD5Encrypt.MD5Encode(Md5Str));
        // Returns the same map object it received, now carrying time, version, nums and hash.
        return params;
    }

    /**
     * 使用 Map按key进行排序
     */
    private Map<String, Object> sortMapByKey(Map<String, Object> map) {
        // addCommonData always puts three entries first, so this null return is never reached from
        // there.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // The comparator gives the same order as String's natural ordering. A null key throws
        // NullPointerException when it is compared here.
        Map<String, Object> sortMap = new TreeMap<String, Object>(new Comparator<String>() {
            @Override
            public int compare(String str1, String str2) {

                return str1.compareTo(str2);
            }
        });

        // putAll copies the entries, so later changes to sortMap do not reach the caller's map.
        sortMap.putAll(map);

        return sortMap;
    }

    /**
     * Builds its own map from the phone number alone, so the signed values are tel plus the three
     * common fields.
     */
    public Observable<BaseResult<Object>> getCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        return RetrofitFactory.getInstance().create(Api.class).getCode(addCommonData(params));
    }

    public Observable<BaseResult<LaLaPaiLoginInfo>> singIn(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).singIn(addCommonData(params));
    }

    public Observable<BaseResult<LaLaPaiLoginInfo>> start(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).start(addCommonData(params));
    }

    public Observable<BaseResult<Object>> changePassWord(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).changePassWord(addCommonData(params));
    }

    public Observable<BaseResult<LaLaPaiLoginInfo>> setNickName(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).setNickName(addCommonData(params));
    }

    public Observable<BaseResult<LaLaPaiLoginInfo>> quit(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).quit(addCommonData(params));
    }

    public Observable<BaseResult<LaLaPaiLoginInfo>> signout(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).signout(addCommonData(params));
    }

    public Observable<BaseResult<LaLaPaiLoginInfo>> setSayHello(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).setSayHello(addCommonData(params));
    }

    public Observable<BaseResult<Object>> toSayHello(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).toSayHello(addCommonData(params));
    }

    public Observable<BaseResult<Object>> sendGps(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).sendGps(addCommonData(params));
    }

    public Observable<BaseResult<LaLaPaiLoginInfo>> setInfo(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).setInfo(addCommonData(params));
    }

    public Observable<BaseResult<CheckTel>> toCheckPhone(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).toCheckPhone(addCommonData(params));
    }

    public Observable<BaseResult<List<SayHello>>> getHelloData(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).getHelloData(addCommonData(params));
    }

    public Observable<BaseResult<LaLaPaiLoginInfo>> editInfo(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).editInfo(addCommonData(params));
    }

    public Observable<BaseResult<Object>> commitExplore(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).commitExplore(addCommonData(params));
    }

    public Observable<BaseResult<Object>> feedBack(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).feedBack(addCommonData(params));
    }

    public Observable<BaseResult<Object>> jubao(HashMap<String, Object> params) {
        return RetrofitFactory.getInstance().create(Api.class).jubao(addCommonData(params));
    }

    public Observable<BaseResult<String>> upLoadImage(HashMap<String, Object> params, MultipartBody.Part part) {
        // The Part object is stored under img before signing, so its string form enters both the
        // digest and the query, while the same Part is also sent as the multipart body.
        params.put("img", part);
        return RetrofitFactory.getInstance().create(Api.class).upLoadImage(addCommonData(params), part);
    }
}
