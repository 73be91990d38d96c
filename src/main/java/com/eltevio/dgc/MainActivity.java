/*
 * Start screen. onCreate fires two API requests: one fills the posts list through an adapter kept
 * for the screen's life, and the other gives the channel list a fresh adapter when its reply
 * arrives. The picture grid shows a list this class owns. Picks from the system chooser come back
 * through onActivityResult, are appended to that list, and the grid adapter is told to redraw.
 */
package com.eltevio.dgc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiService;
import com.eltevio.dgc.adapter.AddPhotoClickListener;
import com.eltevio.dgc.adapter.PicSelectAdapter;
import com.eltevio.dgc.adapter.PindaoAdapter;
import com.eltevio.dgc.adapter.PostsAdapter;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.photoselector.PhotoInfo;

import ibuger.hefeilife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 启动界面：帖子列表、频道列表和选图网格
 */
public class MainActivity extends Activity {

    private static final String IBG_KIND = "dgc";
    private static final String PINDAO_OP = "pindao_list";
    private static final String PINDAO_CLASS_ID = "1";
    private static final int PAGE_SIZE = 20;

    private List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
    private PicSelectAdapter picSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final PostsAdapter postsAdapter = new PostsAdapter(this);
        ((ListView) findViewById(R.id.posts_list)).setAdapter(postsAdapter);
        final ListView pindaoView = (ListView) findViewById(R.id.pindao_list);
        picSelectAdapter = new PicSelectAdapter(this, photos);
        ((GridView) findViewById(R.id.pic_grid)).setAdapter(picSelectAdapter);

        // 请求在 io 线程，结果交给主线程；失败时列表留空
        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs each delivered result through Handler.post, so observeOn hands callbacks to the
        // main looper, where views may be changed.
        Scheduler mainThread = Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        });
        // Without this error callback, RxJava would throw OnErrorNotImplementedException when a
        // request fails.
        Action1<Throwable> leaveEmpty = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
            }
        };
        ApiService api = ApiClient.create();
        api.getNewHots(IBG_KIND, true, true, 0, PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(mainThread)
                .subscribe(new Action1<PostsCollectionApi>() {
                    @Override
                    public void call(PostsCollectionApi result) {
                        postsAdapter.setPosts(result.getList());
                    }
                }, leaveEmpty);
        api.getPinDaoList(PINDAO_OP, PINDAO_CLASS_ID, 0, PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(mainThread)
                .subscribe(new Action1<PinDaoListApi>() {
                    @Override
                    public void call(PinDaoListApi result) {
                        // Until this runs, the channel list has no adapter at all;
                        // MainActivityTest waits on exactly that.
                        pindaoView.setAdapter(new PindaoAdapter(MainActivity.this, result.getList()));
                    }
                }, leaveEmpty);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or a reply without data changes nothing.
        if (requestCode == AddPhotoClickListener.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String uri = data.getDataString();
            // The content URI serves as id, path, thumbnail path and tag alike; url stays null.
            photos.add(new PhotoInfo(uri, uri, uri, null, uri));
            // The grid adapter reads this same list, so it must be notified for the new cell to
            // show.
            picSelectAdapter.notifyDataSetChanged();
        }
    }
}
