/*
 * Fetches a JSON list of wallpaper entries over HTTP, picks one at random and loads it into the
 * given ImageView, blurred and center-cropped. OkGo's RxJava adapter runs the request on the IO
 * scheduler and delivers the body on the main thread. Parsing, the Glide load and an EventBus post
 * then happen in onNext.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.BgModel;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 获取壁纸背景
 */
public class BgUtils {

    public static void setImageView(final Context context, final ImageView backgroundImage) {
        // The request is tagged with the context so it can be cancelled by that tag. NO_CACHE
        // makes each call go to the network, and ObservableBody emits only the converted String
        // body rather than a whole response.
        OkGo.<String>get("http://image.baidu.com/channel/listjson?pn=0&rn=30&tag1=美女&tag2=全部&ftags=小清新&ie=utf8")
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Because of observeOn above, these callbacks run on the main thread, which
                    // the Glide into() call on the ImageView needs.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String strBody) {
                        try {
                            if (!StringHelper.isEmpty(strBody)) {
                                // The raw body is reduced by JsonUtils.getDataJson before being
                                // parsed into BgModel entries; a null or empty list skips the
                                // update, leaving the current background.
                                String body = JsonUtils.getDataJson(strBody);
                                List<BgModel> bgList = JsonUtils.parseJson2List(body, BgModel.class);
                                if (bgList != null && bgList.size() > 0) {
                                    // Math.random() is in [0,1), so the product floors to
                                    // 0..size-1: with 30 entries and 0.42 the index is 12, and it
                                    // can never be 30.
                                    int index = (int) (Math.random() * bgList.size());
                                    String url = bgList.get(index).getImage_url();
                                    // Falls back to the entry's download URL when it has no image
                                    // URL.
                                    if (StringHelper.isEmpty(url)) {
                                        url = bgList.get(index).getDownload_url();
                                    }
                                    // The same transparent shape serves as placeholder and error
                                    // image; the blur with radius 15 is applied together with a
                                    // center crop to fit the view.
                                    Glide.with(context).load(url).
                                            error(R.drawable.shape_skin_touming).
                                            placeholder(R.drawable.shape_skin_touming).
                                            bitmapTransform(new BlurTransformation(context, 15), new CenterCrop(context))
                                            .into(backgroundImage);
                                    // This happens only when the random pick is the first entry,
                                    // about 1 in 30 for a 30-entry list, and the picked image has
                                    // already been requested above.
                                    if (index == 0) {
                                        //通知使用默认背景
                                        EventBusType.postEventBus("更好默认背景", "", -404);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
