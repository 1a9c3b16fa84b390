/*
 * Shows the comment list for one song and lets a logged-in user post a new comment to the song's
 * author. launch packs the song id, author id and header values into the Intent, and onCreate
 * builds the views, wires the listeners and then reads those extras. getComment loads pages
 * through Retrofit with RxJava 1, using mPage as a shared cursor that refresh, load-more, retry
 * and a successful post each reset, advance or reuse. commit sends a new comment through OkGo with
 * RxJava 2 behind a cancelable progress dialog, and dismissing that dialog disposes the request.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.model.CommentBean;
import com.alvanix.kekedj.model.CommentInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.service.MainService;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.retrofit.RetrofitFactory;
import com.alvanix.rxjava.BaseBean;
import com.alvanix.rxjava.BaseCallBack;
import com.alvanix.utils.JString;
import com.alvanix.utils.JWindows;
import com.alvanix.utils.Jdp2px;
import com.alvanix.utils.JsonUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CommentActivity extends RxAppCompatActivity {

    /**
     * Intent extra keys shared by launch and the readers in initData and fillHeader, so a key
     * changed on one side breaks the hand-off.
     */
    private static final String SONG_ID = "songId";
    private static final String AUTHORID = "authorId";
    private static final String PHONE = "phone";
    private static final String TITLE = "title";
    private static final String MEMO = "memo";
    private ImageButton mIbLeft;
    private TextView mTvTitle;
    private EditText mEdtComment;
    private TextView mTvPost;
    private SwipeRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    private commentAdater mAdapter;
    private List<CommentInfo> mData; //完整数据
    /**
     * Both state views are inflated once in initView and shown as extra adapter headers, so they
     * appear under the song header; getComment removes them before each load.
     */
    private View mEmptyView; //空数据
    private View mErorrView; //加载失败
    /**
     * Handles for an in-flight post; cancelComment releases whichever one is set and still active.
     */
    private Subscription mCommentsubscribe;
    private Disposable mCommentDisposable;
    private String mSongId;
    /**
     * Defaults to 0 when the extra is missing, and commit refuses to post while it is zero or
     * negative.
     */
    private long mAuthorId;
    private UserInfo mUserInfo;
    private ProgressDialog pd;
    /**
     * One-based page cursor: refresh and a successful post set it to 1, load-more bumps it before
     * fetching, and a failed later page rolls it back.
     */
    private long mPage = 1;
    //header
    private ImageView mIvPhoto;
    private TextView mTvDjTitle;
    private TextView mTvMemo;
    private TextView mTvSize;
    private TextView mTvTime;
    private TextView mTvNum;
    private TextView mTvErorrView;
    private TextView mTvEmptyView;

    /**
     * The order matters: initView creates the header and state views that initEvent and fillHeader
     * use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mIbLeft = findViewById(R.id.ibtn_toolbar_back);
        mIbLeft.setVisibility(View.VISIBLE);
        mTvTitle = findViewById(R.id.tv_toolbar_title);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("评论");
        mEdtComment = findViewById(R.id.edt_comment);
        mTvPost = findViewById(R.id.tv_post);
        mRefresh = findViewById(R.id.refresh);
        mRecyclerView = findViewById(com.alvanix.R.id.recycler_view);
        mData = new ArrayList<>();
        mAdapter = new commentAdater();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView without attaching, so it gets list layout params while
        // the adapter adds it as header 0.
        View header = LayoutInflater.from(this).inflate(R.layout.header_recycler_dj_comment, mRecyclerView, false);
        mIvPhoto = header.findViewById(R.id.iv_photo);
        mTvDjTitle = header.findViewById(com.alvanix.R.id.tv_title);
        mTvMemo = header.findViewById(R.id.tv_memo);
        mTvSize = header.findViewById(R.id.tv_songSize);
        mTvTime = header.findViewById(R.id.tv_songTime);
        mTvNum = header.findViewById(R.id.tv_num);

        mAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(mAdapter);
        if (null == mErorrView) {
            mErorrView = LayoutInflater.from(this).inflate(com.alvanix.R.layout.error_view, mRecyclerView, false);
            ImageView mErorrIv = mErorrView.findViewById(com.alvanix.R.id.iv_error_view);
            mTvErorrView = mErorrView.findViewById(com.alvanix.R.id.error_view_tv);
            // The leading newlines push the hint text down inside the fixed-height view.
            mTvErorrView.setText("\n\n\n\n\n\n\n\n" + getString(com.alvanix.R.string.error_view_hint));
            try {
                // A fixed 200dp height keeps the state view from filling the screen; a failure
                // here is only logged.
                mErorrView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Jdp2px.dip2px(this, 200)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null == mEmptyView) {
            mEmptyView = LayoutInflater.from(this).inflate(com.alvanix.R.layout.empty_view, mRecyclerView, false);
            ImageView imageView = mEmptyView.findViewById(com.alvanix.R.id.iv_empty_view);
            mTvEmptyView = mEmptyView.findViewById(com.alvanix.R.id.empty_view_tv);
            mTvEmptyView.setText("\n\n\n\n\n\n\n\n" + getString(com.alvanix.R.string.empty_comment_hint));
            try {
                mEmptyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Jdp2px.dip2px(this, 200)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The posted runnable runs after onCreate returns, so mSongId, which is set later in
        // initData, is filled in before the first getComment.
        mRefresh.post(new Runnable() {
            @Override
            public void run() {
                mRefresh.setRefreshing(true);
                getComment();
            }
        });
    }

    private void initEvent() {
        mIbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        mEdtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean isBlank = JString.isBlank(editable.toString());
            }
        });

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the result replace the list through setNewData instead
                // of being appended.
                mPage = 1;
                getComment();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onError steps it back if the load
                // fails.
                mPage += 1;
                getComment();
            }
        }, mRecyclerView);

        mTvErorrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the current mPage, which onError has already stepped back for a
                // failed later page.
                getComment();
            }
        });
    }

    /**
     * The checks run in order (login, stored user, blank text, length, author id), and each
     * failure shows a message and returns before any request is built.
     */
    private void commit() {
        boolean notLogin = PreferencesUtil.isNotLogin(this, true, "请登录后操作！");
        if (notLogin) return;
        // mUserInfo is reloaded here so this check sees the current state, like the PreferencesUtil
        // check above.
        mUserInfo = PreferencesUtil.getUser(this);
        if (null == mUserInfo || !mUserInfo.isLogin()) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        String comment = mEdtComment.getText().toString();
        if (JString.isBlank(comment)) {
            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // length counts UTF-16 code units, so some characters outside the basic plane count as two
        // toward the 200 limit.
        if (comment.length() > 200) {
            Toast.makeText(this, "评论内容不能超过200字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mAuthorId <= 0) {
            ToastUtils.show("ID is 0");
            return;
        }
        showProgressDialog("正在评论...");
        // Tagging with the activity groups this request under it in OkGo's request tags.
        PostRequest<String> request = OkGo.<String>post(HostConstants.BASE_URL + "api.php?ac=message_saveMsg").tag(this);
        request.params("sUrl", mSongId, new boolean[0]);
        // The same fixed value 5 is sent as the type in getComment, so the posted comment lands in
        // the list that is reloaded.
        request.params("mid", 5, new boolean[0]);
        request.params("to_id", mAuthorId, new boolean[0]);
        request.params("info", comment, new boolean[0]);

        // The uid and token headers are added only when isLogin reports a logged-in user.
        boolean needLogin = PreferencesUtil.isLogin(this, false, "");
        if (needLogin) {
            UserInfo user = PreferencesUtil.getUser(this);
            request.headers("uid", user.getUid());
            request.headers("token", user.getToken());
        }
        // Converts the body to a String and wraps the request in an RxJava 2 Observable; nothing
        // is sent until subscribe.
        Observable<String> body = request.converter(new StringConvert()).adapt(new ObservableBody<String>());
        body.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept so that dismissing the dialog can cancel this
                        // request through cancelComment.
                        mCommentDisposable = d;
                    }

                    @Override
                    public void onNext(String jsonData) {
                        try {
                            // Success is decided by the response code field alone; on success the
                            // box is cleared, the keyboard hidden and page 1 reloaded so the new
                            // comment shows.
                            String code = JsonUtils.getCode(jsonData);
                            if (HostConstants.SUCCESS.equals(code)) {
                                mEdtComment.setText("");
                                JWindows.hideSoftInput(CommentActivity.this, mEdtComment);
                                Toast.makeText(CommentActivity.this, "发表成功", Toast.LENGTH_SHORT).show();
                                mPage = 1;
                                getComment();
                            } else {
                                String msg = JsonUtils.getMsg(jsonData);
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures go through onError so the dialog is dismissed and a
                            // message is still shown.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissing fires the dialog's dismiss listener, which runs
                        // cancelComment; disposing after a terminal event does nothing further.
                        dismissProgressDialog();
                        try {
                            if (e instanceof ApiException) {
                                Toast.makeText(CommentActivity.this, ((ApiException) e).message,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                ApiException exception = ExceptionEngine.handleException(e, "");
                                Toast.makeText(CommentActivity.this, exception.message,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog after onNext has handled the body.
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Created once and reused; because it is cancelable, a back press also dismisses it and so
     * cancels the post through the dismiss listener.
     */
    private void showProgressDialog(String msg) {
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setCancelable(true);
            pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    cancelComment();
                }
            });
        }
        if (!TextUtils.isEmpty(msg)) {
            pd.setMessage(msg);
        } else {
            pd.setMessage("请稍候...");
        }
        pd.show();
    }

    private void cancelComment() {
        if (null != mCommentDisposable && !mCommentDisposable.isDisposed()) {
            mCommentDisposable.dispose();
        }
        if (null != mCommentsubscribe && !mCommentsubscribe.isUnsubscribed()) {
            mCommentsubscribe.unsubscribe();
        }
        // When called from the dismiss listener the dialog is no longer showing, so this call does
        // nothing and there is no loop.
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        // The isShowing guard makes repeated calls harmless.
        if (null != pd && pd.isShowing()) {
            pd.dismiss();
        }
    }

    private void initData() {
        mSongId = getIntent().getStringExtra(SONG_ID);
        mAuthorId = getIntent().getLongExtra(AUTHORID, 0);
        // Loaded here for later use, but commit reads the user again before posting.
        mUserInfo = PreferencesUtil.getUser(this);
        fillHeader();
    }

    private void getComment() {
        // A non-null parent means the view is currently attached as a header; removing both first
        // leaves at most one state view after each load.
        if (null != mErorrView && mErorrView.getParent() != null) {
            mAdapter.removeHeaderView(mErorrView);
        }
        if (null != mEmptyView && mEmptyView.getParent() != null) {
            mAdapter.removeHeaderView(mEmptyView);
        }
        RetrofitFactory.getInstance()
                .create(MainService.class)
                .getComment(mSongId, "5", mPage)
                .compose(this.<BaseBean<CommentBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseCallBack<BaseBean<CommentBean>>() {
                    @Override
                    public void onNextResponse(BaseBean<CommentBean> djBeanBaseBean) throws Throwable {
                        try {
                            CommentBean data = djBeanBaseBean.getData();
                            // The count shows the number of items in the first page; later pages
                            // leave it unchanged.
                            mTvNum.setText("0");
                            if (mPage == 1) {
                                // A first page with a count of zero or less adds the empty view
                                // instead of replacing the list.
                                if (data.getCount() > 0) {
                                    mTvNum.setText("" + data.getData().size());
                                    mAdapter.setNewData(data.getData());
                                } else {
                                    setEmmptyView();
                                }
                            } else {
                                mAdapter.addData(data.getData());
                            }
                            // Assumes a full page is 20 items; for example, page 2 with 40 items
                            // loaded gives 40 <= 40 and keeps load-more open, while 35 items gives
                            // 40 > 35 and ends it.
                            if (mPage * 20 <= mAdapter.getData().size()) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            // Errors while applying the data, such as a missing body, are shown as
                            // a toast rather than routed to onError.
                            ToastUtils.show(e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A JSON parse failure is treated as no comments, so the empty view is
                        // shown whatever the page.
                        if (e instanceof JsonParseException) {
                            setEmmptyView();
                            mAdapter.loadMoreFail();
                        } else {
                            // Only a failed first page shows the error view; a failed later page
                            // only marks load-more as failed.
                            if (mPage == 1) {
                                setErorrView();
                            }
                            mAdapter.loadMoreFail();
                        }
                        // Stepping back means the next load-more or retry asks for the same page
                        // again.
                        if (mPage > 1) {
                            mPage -= 1;
                        }
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        // Stops the refresh spinner started by the initial post or by a pull to
                        // refresh.
                        mRefresh.setRefreshing(false);
                    }
                });
    }

    private void setEmmptyView() {
        // The parent check stops the same view from being added as a header twice.
        if (mEmptyView.getParent() == null) {
            mAdapter.addHeaderView(mEmptyView);
        }
    }

    private void setErorrView() {
        if (mErorrView.getParent() == null) {
            mAdapter.addHeaderView(mErorrView);
        }
    }

    /**
     * Binds each CommentInfo to a recycler_dj_comment row: name, time, content, a badge and the
     * avatar.
     */
    private class commentAdater extends BaseQuickAdapter<CommentInfo, BaseViewHolder> {

        public commentAdater() {
            super(R.layout.recycler_dj_comment);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentInfo item) {
            // Newlines are stripped from the time so it shows on one line; both branches set the
            // name the same way.
            if (item.getAddtime().contains("\n")) {
                helper.setText(R.id.tv_name, item.getFrom_name())
                        .setText(R.id.tv_time, item.getAddtime().replace("\n", ""));
            } else {
                helper.setText(R.id.tv_name, item.getFrom_name()).setText(R.id.tv_time, item.getAddtime());

            }

            // Only is_best equal to 1 shows the badge; setVisible(false) makes it invisible but
            // keeps its space.
            if (item.isIs_best() == 1) {
                helper.setVisible(R.id.tv_hot, true)
                        .setText(R.id.tv_hot, "荐")
                        .setText(R.id.tv_content, item.getInfo());
            } else {
                helper.setVisible(R.id.tv_hot, false)
                        .setText(R.id.tv_content, item.getInfo());
            }
            helper.setGone(com.alvanix.R.id.view_position, false);
            ImageView view = helper.getView(R.id.iv_icon);
            // Loads the avatar, falling back to ic_default4item.
            ImageLoaderUtils.setNormal2(CommentActivity.this, item.getPhoto(), view, R.drawable.ic_default4item);
        }
    }

    /**
     * Fills the song header from the launch extras; the memo extra is parsed as a JSON Song, and
     * if that fails or yields null only the photo and title are shown.
     */
    private void fillHeader() {
        Intent data = getIntent();
        // The value stored under PHONE is used as the address of the header image.
        String photo = data.getStringExtra(PHONE);
        String title = data.getStringExtra(TITLE);
        String memo = data.getStringExtra(MEMO);
        Song song = null;
        try {
            song = JsonUtils.parseJson2Obj(memo, Song.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageLoaderUtils.setNormal2(this, photo, mIvPhoto, R.drawable.ic_default4item);
        mTvDjTitle.setText(title);
        if (null != song) {
            try {
                // The duration goes into the memo view; setter errors are only logged.
                mTvMemo.setText(song.getDuration());
                mTvSize.setText(song.getSize());
                mTvTime.setText(song.getAddtime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the screen with every extra it reads; the phone argument becomes the header image and
     * memo must be JSON for the Song fields to show.
     */
    public static void launch(Context context, String songId, long authorId, String phone, String title, String memo) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(SONG_ID, songId);
        intent.putExtra(AUTHORID, authorId);
        intent.putExtra(PHONE, phone);
        intent.putExtra(TITLE, title);
        intent.putExtra(MEMO, memo);
        context.startActivity(intent);
    }
}
