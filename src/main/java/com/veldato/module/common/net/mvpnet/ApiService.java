/*
 * Declares the news server's endpoints for Retrofit. Each method names a path that is resolved
 * against the base URL set in RetrofitManager and returns an RxJava Observable of the server's
 * ApiResult envelope. POST methods send their @Body object as JSON through the Gson converter, the
 * GET methods take no arguments, and uploadImage sends a single multipart part.
 * RetrofitManager.service supplies the instance, and CommonTransformer can turn an envelope into
 * its result or into an error carrying errormsg.
 */
package com.veldato.module.common.net.mvpnet;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.Model.PutLocalChannel;
import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.Model.requestbody.ChangeUserHeadUrl;
import com.veldato.module.common.Model.requestbody.ChangeUserInfo;
import com.veldato.module.common.Model.requestbody.ChangeUserPwd;
import com.veldato.module.common.Model.requestbody.ChangeUserSex;
import com.veldato.module.common.Model.requestbody.HeadLineVideoBody;
import com.veldato.module.common.Model.requestbody.OverdueChannelBody;
import com.veldato.module.common.Model.requestbody.PutSubIdBody;
import com.veldato.module.common.Model.requestbody.SubscribeIdBody;
import com.veldato.module.common.Model.requestbody.UserSubArticleBody;

import java.util.List;

import app.ui.helper.ApiResult;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The news server's calls made through Retrofit.
 */
public interface ApiService {

    /**
     * Relative paths without a leading slash are appended to the base URL's path rather than
     * replacing it.
     */
    @POST("app/user/changeUserPwd")
    Observable<ApiResult<Object>> changeUserPwd(@Body ChangeUserPwd body);

    @POST("app/user/changeUserSex")
    Observable<ApiResult<Object>> changeUserSex(@Body ChangeUserSex body);

    @POST("app/user/changeUserInfo")
    Observable<ApiResult<Object>> changeUserInfo(@Body ChangeUserInfo body);

    @Multipart
    @POST("app/user/uploadImage")
    Observable<ApiResult<String>> uploadImage(@Part MultipartBody.Part imgFile);

    @POST("app/user/changeUserHeadUrl")
    Observable<ApiResult<Object>> changeUserHeadUrl(@Body ChangeUserHeadUrl body);

    @POST("app/HomePage/putLocalChannel")
    Observable<ApiResult<Object>> putLocalChannel(@Body PutLocalChannel body);

    @POST("app/subscription/putSubId")
    Observable<ApiResult<Object>> putSubId(@Body PutSubIdBody body);

    /**
     * A POST whose envelope result is parsed by Gson into a list of ChannelItem.
     */
    @POST("app/HomePage/getOverdueChannelList")
    Observable<ApiResult<List<ChannelItem>>> getOverdueChannels(@Body OverdueChannelBody body);

    /**
     * Takes no arguments; the only per-user input is the token header that RetrofitManager's
     * interceptor adds.
     */
    @GET("app/subscription/getSubscriptionTypeList")
    Observable<ApiResult<List<MediaSubscripChannelModel>>> getSubscribedChannels();

    @GET("app/subscription/getInvalidSubscriptionList")
    Observable<ApiResult<List<SubListBean>>> getSubscriptions();

    @GET("app/subscription/getUserSubscriptionList")
    Observable<ApiResult<List<SubListBean>>> getSubList();

    /**
     * The list and detail calls take the same body type and parse into the same SubArticleModel.
     */
    @POST("app/subscription/getSubscriptionArticleList")
    Observable<ApiResult<SubArticleModel>> getSubArticles(@Body UserSubArticleBody body);

    @POST("app/subscription/getSubscriptionArticleDetail")
    Observable<ApiResult<SubArticleModel>> getSubArticleDetail(@Body UserSubArticleBody body);

    /**
     * Subscribing and unsubscribing send the same SubscribeIdBody and expect no meaningful result.
     */
    @POST("app/subscription/subscribe")
    Observable<ApiResult<Object>> subscribeChannel(@Body SubscribeIdBody body);

    @POST("app/subscription/unsubscribe")
    Observable<ApiResult<Object>> unsubscribeChannel(@Body SubscribeIdBody body);

    /**
     * The result is parsed as a plain string.
     */
    @POST("app/subscription/getHeadLineVideo")
    Observable<ApiResult<String>> getHeadLineVideo(@Body HeadLineVideoBody body);
}
