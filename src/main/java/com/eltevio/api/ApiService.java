package com.eltevio.api;

import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * function:使用 Retrofit + RxJava 来访问网络接口
 */
public interface ApiService {
    /**
     * 发送验证码
     *
     * @return api对象
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode(@Field("key") String phone);

    /**
     * 是否已经注册
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=c/is_registed")
    Observable<ResultApi> isRegistered(@Field("phone") String phone,
                                       @Field("app_kind") String app_kind);

    /**
     * 获取频道列表
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<PinDaoListApi> getPinDaoList(@Field("op") String op,
                                            @Field("class_id") String class_id,
                                            @Field("begin") int begin,
                                            @Field("plen") int plen);

    /**
     * 获得应用配置信息
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCbInfo(@Field("phone_uid") String phone_uid,
                                       @Field("app_kind") String app_kind,
                                       @Field("is_app_req") String is_app_req);

    /**
     * 发送验证码2 通过app得到的发送 验证码
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    Observable<ResultApi> sendSms(@Field("phone") String phone,
                                  @Field("ibg_kind") String ibg_kind,
                                  @Field("type") String type,
                                  @Field("s_secret_key") String s_secret_key);

    /**
     * 重置账户密码
     */
    @FormUrlEncoded
    @POST("https://api.example/app?secret_key=YOUR_SECRET_KEY&action=c/reback_user_pwd")
    Observable<ResultApi> resetPassword(@Field("phone") String phone,
                                        @Field("is_self") String is_self,
                                        @Field("new_pwd") String new_pwd,
                                        @Field("app_kind") String app_kind,
                                        @Field("sms_code") String sms_code);

    /**
     * 获取UDID信息
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Field("ibg_kind") String ibg_kind,
                                        @Field("imei") String imei,
                                        @Field("imsi") String imsi,
                                        @Field("serial_num") String serial_num,
                                        @Field("android_id") String android_id,
                                        @Field("mac") String mac,
                                        @Field("ibg_ver") int ibg_ver,
                                        @Field("m") String m,
                                        @Field("model") String model,
                                        @Field("sdk_ver") String sdk_ver,
                                        @Field("moudle") String moudle);

    /**
     * 获取帖子信息2，获取帖子的详细内容
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=lbbs/post_info2")
    Observable<PostsDetailsApi> getPostInfo(@Field("post_id") String post_id,
                                            @Field("uid") String uid,
                                            @Field("need_pm") boolean need_pm,
                                            @Field("begin") int begin,
                                            @Field("len") int len,
                                            @Field("need_flag") boolean need_flag,
                                            @Field("need_imgs") String need_imgs,
                                            @Field("need_whs") String need_whs,
                                            @Field("post_view") String post_view);

    /**
     * 获取最新和最热的帖子 2
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHots(@Field("ibg_kind") String ibg_kind,
                                              @Field("need_img") boolean need_img,
                                              @Field("need_imgs") boolean need_imgs,
                                              @Field("index") int index,
                                              @Field("size") int size);


    /**
     * 自动登录2
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=c/login_app_comm2")
    Observable<LoginAutoApi> loginApp(@Field("key") String key);

    /**
     * 通过UDID获取session
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Field("udid") String udid,
                                            @Field("safe_md5") String safe_md5);

    /**
     * 网页登录
     */
    @FormUrlEncoded
    @POST("https://api.example/app?secret_key=YOUR_SECRET_KEY&action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String user,
                                          @Field("pwd") String pwd,
                                          @Field("app_kind") String app_kind,
                                          @Field("imei") String imei,
                                          @Field("mac") String mac);

    /**
     * 引导接口2自动注册登录
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAuto(@Field("key") String key);

    /**
     * 获取应用功能设置信息
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Field("app_kind") String app_kind,
                                                 @Field("is_app") String is_app);

    /**
     * 应用主界面图片帖子列表
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=app/app_main_img_post")
    Observable<HomeImgsApi> getAppMainImages(@Field("s_ibg_kind") String s_ibg_kind);

    /**
     * 获得货币信息
     */
    @FormUrlEncoded
    @POST("http://currency.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind,
                                                   @Field("currency_type") String currency_type);

    /**
     * 获取应用的外链
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=app/app_link_list")
    Observable<DiscoverApi> getAppLinks(@Field("app_kind") String app_kind);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Field("phone_uid") String phone,
                                         @Field("all_info") String all_info);

    /**
     * 获取频道分类列表
     */
    @FormUrlEncoded
    @POST("http://api.example/app?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getChannelClassList(@Field("op") String op,
                                                        @Field("app_kind") String app_kind);
}
