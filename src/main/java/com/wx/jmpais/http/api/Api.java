/*
 * Declares the server endpoints as a Retrofit interface. RetrofitFactory.create turns it into a
 * proxy, and ResultApi calls it after signing the parameters. Every method is a POST whose
 * parameters go into the URL query through @QueryMap, not into the request body, and every reply
 * is a BaseResult wrapping typed data that Gson builds. Each method returns a cold Observable, so
 * nothing is sent until it is subscribed. upLoadImage is the multipart method: the file travels as
 * a body part while the map still fills the query.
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface Api {

    /**
     * Maps in this first group are declared String to String, but ResultApi hands in raw maps it
     * built as String to Object, so the value type is never checked at compile time.
     */
    @POST("/la/Index/shiyt")
    Observable<BaseResult<ShiYong>> shiy(@QueryMap() Map<String, String> params);

    //获取首页精选
    @POST("/la/Index/looks")
    Observable<BaseResult<List<ChoiceNessItem>>> getChoiceNessData(@QueryMap() Map<String, String> params);

    //获取首页最新
    @POST("/la/Index/index")
    Observable<BaseResult<List<ChoiceNessItem>>> getMainData(@QueryMap() Map<String, String> params);

    //获取热门搜索
    @POST("/la/Index/keylist")
    Observable<BaseResult<SearchKey>> getSearchKey(@QueryMap() Map<String, String> params);

    //清除搜索记录化
    @POST("/la/Index/clearkey")
    Observable<BaseResult<SearchKey>> getCleanSearchKey(@QueryMap() Map<String, String> params);

    //获取用户信息
    @POST("/la/Index/view")
    Observable<BaseResult<UserDetailInfo>> getUserDetailData(@QueryMap() Map<String, String> params);

    //用户探索详情
    @POST("/la/Dy/dyview")
    Observable<BaseResult<ExploreDetail>> getExploreDetailData(@QueryMap() Map<String, String> params);

    //登录接口
    @POST("/la/Index/login")
    Observable<BaseResult<LaLaPaiLoginInfo>> loginApi(@QueryMap() Map<String, String> params);

    //会员信息
    @POST("/la/Member/info")
    Observable<BaseResult<UserDetailInfo>> getMemberInfo(@QueryMap() Map<String, String> params);

    /**
     * Endpoints typed BaseResult<Object> leave data untyped. Gson fills it with its generic maps,
     * lists, strings and doubles, so any caller that reads it must handle those types.
     */
    @POST("/la/Index/gzcancel")
    Observable<BaseResult<Object>> gzCancel(@QueryMap() Map<String, String> params);

    @POST("/la/Dy/dyzan")
    Observable<BaseResult<Object>> zan(@QueryMap() Map<String, String> params);

    @POST("/la/Dy/dyguest")
    Observable<BaseResult<Object>> comment(@QueryMap() Map<String, String> params);

    @POST("/la/Index/gzuser")
    Observable<BaseResult<Object>> gz(@QueryMap() Map<String, String> params);

    @POST("/la/Index/blackuser")
    Observable<BaseResult<Object>> addBlackName(@QueryMap() Map<String, String> params);

    @POST("/la/Member/photodel")
    Observable<BaseResult<Object>> delExplore(@QueryMap() Map<String, String> params);

    @POST("/la/Index/cancelblack")
    Observable<BaseResult<Object>> getRemove(@QueryMap() Map<String, String> params);

    /**
     * On list endpoints Gson needs data to be a JSON array. An object in its place fails parsing,
     * and the failure reaches the subscriber as an error.
     */
    @POST("/la/Dy/userdylist")
    Observable<BaseResult<List<UserExplore>>> getUserExploreData(@QueryMap() Map<String, String> params);

    @POST("/la/Dy/guestlist")
    Observable<BaseResult<List<Guest>>> getCommentData(@QueryMap() Map<String, String> params);

    @POST("/la/Dy/dymsg")
    Observable<BaseResult<List<DyMessage>>> getDymsgData(@QueryMap() Map<String, String> params);

    /**
     * dylist and userdylist both decode into UserExplore items, so the two endpoints differ only
     * in path and parameters.
     */
    @POST("/la/Dy/dylist")
    Observable<BaseResult<List<UserExplore>>> getExploreData(@QueryMap() Map<String, String> params);

    /**
     * blacklist, guanzhu, fans and visitor all return lists of UserDetailInfo, the same type that
     * the single-user view and member info return.
     */
    @POST("/la/Member/blacklist")
    Observable<BaseResult<List<UserDetailInfo>>> getBlackList(@QueryMap() Map<String, String> params);

    @POST("/la/Member/guanzhu")
    Observable<BaseResult<List<UserDetailInfo>>> getGuanZHuList(@QueryMap() Map<String, String> params);

    @POST("/la/Member/fans")
    Observable<BaseResult<List<UserDetailInfo>>> getFansList(@QueryMap() Map<String, String> params);

    @POST("/la/Index/paydata")
    Observable<BaseResult<IndexJiarInfo>> getIndexInfo(@QueryMap() Map<String, String> params);

    @POST("/la/Member/visitor")
    Observable<BaseResult<List<UserDetailInfo>>> getVisitorList(@QueryMap() Map<String, String> params);

    /**
     * Single-object replies: data must be a JSON object matching PlusVip here and PayInfo below.
     */
    @POST("/la/Member/buyvip")
    Observable<BaseResult<PlusVip>> getVipList(@QueryMap() Map<String, String> params);

    @POST("/la/Lay/index")
    Observable<BaseResult<PayInfo>> getPayInfo(@QueryMap() Map<String, String> params);


    //发送短信
    @POST("/la/Index/sendcode")
    Observable<BaseResult<Object>> getCode(@QueryMap() Map<String, String> params);

    //注册
    @POST("/la/Index/register")
    Observable<BaseResult<LaLaPaiLoginInfo>> singIn(@QueryMap() Map<String, Object> params);

    //登录
    @POST("/la/Index/start")
    Observable<BaseResult<LaLaPaiLoginInfo>> start(@QueryMap() Map<String, Object> params);

    //修改密码
    @POST("/la/Index/forget")
    Observable<BaseResult<Object>> changePassWord(@QueryMap() Map<String, Object> params);

    //设置昵称
    @POST("/la/Index/username")
    Observable<BaseResult<LaLaPaiLoginInfo>> setNickName(@QueryMap() Map<String, Object> params);

    //退出登录
    @POST("/la/Member/logout")
    Observable<BaseResult<LaLaPaiLoginInfo>> quit(@QueryMap() Map<String, Object> params);

    //注销账号
    @POST("/la/Member/signout")
    Observable<BaseResult<LaLaPaiLoginInfo>> signout(@QueryMap() Map<String, Object> params);

    //设置招呼
    @POST("/la/Member/setsayhello")
    Observable<BaseResult<LaLaPaiLoginInfo>> setSayHello(@QueryMap() Map<String, Object> params);

    //获取招呼
    @POST("/la/Index/sayhello")
    Observable<BaseResult<List<SayHello>>> getHelloData(@QueryMap() Map<String, Object> params);

    //打招呼
    @POST("/la/Index/nsend")
    Observable<BaseResult<Object>> toSayHello(@QueryMap() Map<String, Object> params);

    //上报位置
    @POST("/la/Index/position")
    Observable<BaseResult<Object>> sendGps(@QueryMap() Map<String, Object> params);

    /**
     * From sendcode on, the maps are typed String to Object, and Retrofit writes each value into
     * the query in its string form. A null key or value makes Retrofit reject the request with
     * IllegalArgumentException.
     */
    @POST("/la/Index/filldata")
    Observable<BaseResult<LaLaPaiLoginInfo>> setInfo(@QueryMap() Map<String, Object> params);

    /**
     * The reply is decoded into CheckTel, which no other endpoint here uses.
     */
    @POST("/la/Index/ctel")
    Observable<BaseResult<CheckTel>> toCheckPhone(@QueryMap() Map<String, Object> params);

    //修改个人信息
    @POST("/la/Member/edituser")
    Observable<BaseResult<LaLaPaiLoginInfo>> editInfo(@QueryMap() Map<String, Object> params);

    //发布个人探索
    @POST("/la/Index/udynamic")
    Observable<BaseResult<Object>> commitExplore(@QueryMap() Map<String, Object> params);

    //意见反馈
    @POST("/la/Member/guest")
    Observable<BaseResult<Object>> feedBack(@QueryMap() Map<String, Object> params);

    //上传
    @Multipart
    @POST("/la/Index/upload")
    Observable<BaseResult<String>> upLoadImage(@QueryMap() Map<String, Object> params, @Part MultipartBody.Part file);

    //举报
    @POST("/la/Index/report")
    Observable<BaseResult<Object>> jubao(@QueryMap() Map<String, Object> params);


}
