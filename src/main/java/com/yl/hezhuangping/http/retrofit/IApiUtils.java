/*
 * Retrofit service interface for the app's backend: each method is a POST under /setup/Interface
 * returning a cold Observable of HttpResult, so no request goes out until something subscribes.
 * Most methods are form-encoded and send each argument as a named field, while the Map variants
 * send whatever keys the caller puts in and two upload methods take a ready RequestBody. A null
 * argument to a @Field is left out of the body, so the server sees the field missing rather than
 * empty. The response is turned into HttpResult by the converter installed on the Retrofit
 * instance.
 */
package com.yl.hezhuangping.http.retrofit;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths begin with '/', so Retrofit resolves each against the host of the base URL alone and drops
 * any path the base URL carries.
 */
public interface IApiUtils {

    /**
     * @param SMSCode    验证码
     * @param deviceType 设备类型(1.苹果 2.安卓)
     */
    @POST("/setup/Interface/registerUser")
    @FormUrlEncoded
    Observable<HttpResult> register(@Field("SMSCode") String SMSCode, @Field("deviceToken") String deviceType);

    /**
     * Any cookies the response sets are kept by the persistent cookie jar in RetrofitUtils and
     * sent with later calls.
     */
    @POST("/setup/Interface/signin")
    @FormUrlEncoded
    Observable<HttpResult> login(@Field("phoneNo") String phoneNo, @Field("userPwd") String userPwd, @Field("serialNo") String serialNo);
    /**
     * 获取用户信息 POST
     * @param TOKEN
     */
    @POST("/setup/Interface/getUserInfo")
    @FormUrlEncoded
    Observable<HttpResult> getUserInfo(@Field("TOKEN") String TOKEN);


    /**
     * Like register, login and updateUserPass, it sends no TOKEN field.
     */
    @POST("/setup/Interface/getSMSCode")
    @FormUrlEncoded
    Observable<HttpResult> getSMSCodes(@Field("phoneNo") String phoneNo, @Field("serialNo") String serialNo, @Field("purpose") String purpose);


    /**
     * 根据栏目和地区id获取动态
     * @param map
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getNodeContents")
    Observable<HttpResult> getNodeContentList(@FieldMap  Map<String,String>  map);

    /**
     * 根据栏目（node）和地区id获取子元素
     * @param map
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getNodeList")
    Observable<HttpResult> getNodeList(@FieldMap Map<String, String> map);


    /**
     * 获取地区下的领导
     * @param TOKEN TOKEN值key
     * @param regionId 地区id
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getLeaderData")
    Observable<HttpResult> postLeaderData(@Field("TOKEN") String TOKEN, @Field("regionId") String regionId);


    /**
     * 获取栏目下的具体动态数据通过videoid
     * @param map 传入栏目
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getNodeContents")
    Observable<HttpResult> postNodeContents(@FieldMap Map<String, String> map);

    /**
     * Same getNodeContents endpoint as getNodeContentList and postNodeContents, but with four
     * fixed fields in place of a caller-built map.
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getNodeContents")
    Observable<HttpResult> postNodeList(@Field("TOKEN")String TOKEN,@Field("nodeCode")String nodeCode,@Field("conType")String conType, @Field("regionId")String regionId);

    /**
     * Sends only TOKEN and regionId; like most methods here, the token goes as a form field, not a
     * header.
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getAddConNode")
    Observable<HttpResult> postAddConNode(@Field("TOKEN")String TOKEN,@Field("regionId")String regionId);

    /**
     * A RequestBody parameter bypasses the converters and is written as given with its own content
     * type, so the caller builds every part the endpoint expects.
     */
    @POST("/setup/Interface/addContent")
    Observable<HttpResult> uploadReleaseContent(@Body RequestBody body);

    /**
     * Same updateUserInfo path as updateUserInfo below, which sends form fields; this one sends a
     * raw body instead.
     */
    @POST("/setup/Interface/updateUserInfo")
    Observable<HttpResult> uploadUserAvatar(@Body RequestBody body);


    /**
     * 根据发布人和内容id获取视频或文章具体的数据
     * @param TOKEN tokenKey
     * @param contentId 内容id
     * @param conType 内容类型：视频或文章
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getPlayUrl")
    Observable<HttpResult> postPlayUrl(@Field("TOKEN") String TOKEN, @Field("contentId") String contentId, @Field("conType") String conType);


    /**
     * 根据发布人和内容id获取视频或文章具体的数据，并且记录人名
     * @param TOKEN tokenKey
     * @param contentId 内容id
     * @param userSrc 用户源：张三
     * @param conType 内容类型：视频或文章
     */
    @FormUrlEncoded
    @POST("/setup/Interface/recordUserBrowsingToRedis")
    Observable<HttpResult> postUserBrowsingToRedis(@Field("TOKEN") String TOKEN, @Field("contentId") String contentId, @Field("userSrc") String userSrc, @Field("conType") String conType);


    /**
     * 根据用户查询自己的动态
     * @param TOKEN tokenKey
     * @param nodeCode 根据发布人key
     * @param pageSize 请求条数
     * @param page 请求第几页
     * @param conType 内容类型：视频或文章
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getUserContent")
    Observable<HttpResult> postUserContent(@Field("TOKEN") String TOKEN, @Field("nodeCode") String nodeCode, @Field("pageSize") String pageSize, @Field("page") String page, @Field("conType") String conType);


    /**
     * 根据发布人和内容id删除栏目
     * @param TOKEN tokenKey
     * @param conId 内容id
     * @param nodeCode 发布人：张三
     */
    @FormUrlEncoded
    @POST("/setup/Interface/delContent")
    Observable<HttpResult> deletePublishColumn(@Field("TOKEN") String TOKEN, @Field("conId") String conId, @Field("nodeCode") String nodeCode);


    /**
     * 检测版本更新
     */
    @POST("/setup/Interface/phoneEdition")
    Observable<HttpResult> detectionUpdate();

    /**
     * 返回地区列表
     * @param TOKEN
     * @param regionId
     * @param type
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getRegionData")
    Observable<HttpResult> getRegionData(@Field("TOKEN") String TOKEN, @Field("regionId") String regionId, @Field("type") String type);


    /**
     * 点赞
     * @param TOKEN
     * @param contentId
     */
    @FormUrlEncoded
    @POST("/setup/Interface/setClickNum")
    Observable<HttpResult> postClickNum(@Field("TOKEN") String TOKEN, @Field("contentId") String contentId);

    /**
     * 内容点赞
     * @param TOKEN
     * @param conId
     * @param userSrc
     */
    @FormUrlEncoded
    @POST("/setup/Interface/contentPraise")
    Observable<HttpResult> postThumbsup(@Field("TOKEN") String TOKEN, @Field("conId") String conId, @Field("userSrc") String userSrc);

    /**
     * 获取评论
     * @param TOKEN
     * @param conId
     * @param pageSize
     * @param page
     */
    @FormUrlEncoded
    @POST("/setup/Interface/getComment")
    Observable<HttpResult> postContent(@Field("TOKEN") String TOKEN, @Field("conId") String conId, @Field("pageSize") String pageSize, @Field("page") String page);

    /**
     * 提交评论
     * @param TOKEN
     * @param conId
     * @param comment
     */
    @FormUrlEncoded
    @POST("/setup/Interface/addComment")
    Observable<HttpResult> postComment(@Field("TOKEN") String TOKEN, @Field("conId") String conId, @Field("comment") String comment);

    /**
     * 调试日志
     * @param TOKEN
     * @param massage
     * @param phone
     */
    @FormUrlEncoded
    @POST("/setup/Interface/saveDebug")
    Observable<HttpResult> saveDebug(@Field("TOKEN") String TOKEN, @Field("massage") String massage,@Field("phone") String phone);

    /**
     * 修改用户信息
     */
    @POST("/setup/Interface/updateUserInfo")
    @FormUrlEncoded
    Observable<HttpResult> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     */
    @POST("/setup/Interface/resetPasswd")
    @FormUrlEncoded
    Observable<HttpResult> updateUserPass(@Field("SMSCode") String SMSCode, @Field("userPwd") String userPwd, @Field("userCfmPwd") String userCfmPwd);

    /**
     * 修改密码
     */
    @POST("/setup/Interface/changePasswd")
    @FormUrlEncoded
    Observable<HttpResult> updatePassword(@Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd, @Field("newCfmPwd") String newCfmPwd, @Field("phoneNo") String phoneNo,@Field("TOKEN") String token);

    /**
     * The content id goes in field id here, while postClickNum uses contentId and postThumbsup
     * uses conId.
     */
    @POST("/setup/Interface/updateClick")
    @FormUrlEncoded
    Observable<HttpResult> getUpdateClick(@Field("TOKEN") String token,@Field("id") String id);



}
