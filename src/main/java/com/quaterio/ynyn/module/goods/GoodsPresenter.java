/*
 * Handles the goods screen's three requests and reports the results to the view. loadGoodsInfo
 * takes the numeric goods id from a pasted link, sends it to VideoApi, and tags the returned
 * content with the user_id found in the same link. getInstructionalVideo fetches the guide video
 * URL, and handlerClipData checks the clipboard for a goods link. Each subscription is composed
 * through bindOb and handed to bindRxCycleLife in onBegin.
 */
package com.quaterio.ynyn.module.goods;

import android.content.ClipData;

import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.exception.CustomException;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsPresenter extends AbstractPresenterImpl<GoodsActivityConstants.MvpView> implements GoodsActivityConstants.MvpPresenter {
    private final VideoApi videoApi;
    private static final String TAG = "GoodsPresenter";
    private static final int NOT_FOUND_CODE = 400;
    private static final String GOODS_ID_REG = "http.*goods/(\\d+).*";
    /**
     * This is also greedy, so if a link has two user_id parameters, the last one wins; a user_id
     * with no digits after it does not match.
     */
    private static final String USER_ID_REG = "http.*user_id=(\\d+)";

    public GoodsPresenter(CompositeDisposable compositeDisposable, GoodsActivityConstants.MvpView mView, HttpServiceManager httpServiceManager) {
        super(compositeDisposable, mView);
        videoApi = httpServiceManager.getVideoApi();
    }

    /**
     * 在这个方法里面处理请求
     *
     * @param goodsAddress
     */
    @Override
    public void loadGoodsInfo(String goodsAddress) {

        Observable.just(goodsAddress).map(s -> {
            String goods_id;
            Pattern pattern = Pattern.compile(GOODS_ID_REG);
            Matcher matcher = pattern.matcher(s);
            // find allows text before the first "http", so a link pasted inside a longer message
            // still yields its id.
            if (matcher.find()) {
                goods_id = matcher.group(1);
            } else goods_id = "";
            if (goods_id == null || goods_id.isEmpty()) {
                // Thrown inside map, so a link without a goods id ends the stream with an error
                // and no request is sent.
                throw new CustomException("请输入正确的主平台商品链接");
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("goods_id", goods_id);
            signParam(params);
            return params;
        })
                .flatMap(new Function<Map<String, Object>, ObservableSource<GoodsContent>>() {
                    @Override
                    public ObservableSource<GoodsContent> apply(Map<String, Object> params) throws Exception {
                        return videoApi.loadGoodsInfo("v1", createHeader(), params);
                    }
                })
                .compose(this.<GoodsContent>bindOb())
                .subscribe(new SimpleOb<GoodsContent>() {

                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxCycleLife(disposable);
                        // The loading state is shown as soon as the subscription starts; onEnd
                        // switches the page to success.
                        mView.changeViewPageStatusToLoading();
                    }

                    @Override
                    public void onData(GoodsContent data) {
                        if (data != null) {
                            Pattern pattern = Pattern.compile(USER_ID_REG); //获取的得到返回链接包含user_id，
                            Matcher matcher = pattern.matcher(goodsAddress);
                            if (matcher.find()) {
                                data.setDistributionId(matcher.group(1));
                            }
                        }
                        mView.onDataLoad(data);
                    }

                    @Override
                    public void onEnd() {
                        mView.changeViewPageStatusToSuccess();
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // A 400 code is shown as "goods not found"; any other code shows the
                        // server's own message.
                        if (error.getCode() == NOT_FOUND_CODE) {
                            mView.showErrorToast("没有查询到您输入的商品");
                        } else mView.showErrorToast(error.getMsg());
                    }
                });
    }

    @Override
    public void getInstructionalVideo() {
        // The request has no parameters of its own, only whatever signParam adds.
        HashMap<String, Object> params = new HashMap<>();
        signParam(params);
        videoApi.getInstructionalVideo("v1", createHeader(), params)
                .compose(this.<String>bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxCycleLife(disposable);
                    }

                    @Override
                    public void onData(String data) {
                        mView.onVideoUrlLoad(data);
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onError(ErrorResult error) {
                        // A failure only shows a fixed toast; the view gets no URL callback.
                        mView.showErrorToast("引导视频加载失败");
                    }
                });
    }

    @Override
    public void handlerClipData(ClipData data) {
        // A null clipboard returns with no callback at all, while a clipboard without a goods link
        // still reports "".
        if (data == null) return;
        Observable.just(data)
                .map(clipData -> {
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        if (itemCount > 0) {
                            // Only the last clip item is checked; if its text is null it becomes
                            // "", which fails the match.
                            CharSequence itemText = data.getItemAt(itemCount - 1).getText();
                            String text = itemText == null ? "" : itemText.toString();
                            Matcher matcher = Pattern.compile(GOODS_ID_REG).matcher(text);
                            if (matcher.find()) {
                                // The whole text is returned, not just the id, so loadGoodsInfo
                                // can later extract both the goods id and the user_id.
                                return text;
                            }
                        }
                    }
                    return "";
                })
                .compose(this.<String>bindOb())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable disposable) {
                        bindRxCycleLife(disposable);
                    }

                    @Override
                    public void onData(String data) {
                        // This is called with "" when no link was found, so the view must treat an
                        // empty string as "nothing to paste".
                        mView.onHandlerClipData(data);
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onError(ErrorResult error) {
                    }
                });
    }
}
