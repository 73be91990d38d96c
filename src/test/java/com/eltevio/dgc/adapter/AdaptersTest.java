/*
 * Robolectric tests for the three adapters and the click listeners they attach, built over a plain
 * Activity. Items are decoded from JSON with Gson, so missing fields take Gson's defaults. Rows
 * are inflated with getView and read back by view id, and clicks and looper time are driven
 * through Robolectric shadows.
 */
package com.eltevio.dgc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.entity.PindaoInfo;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.photoselector.PhotoInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.waychel.tools.util.TimeUtils;

import ibuger.hefeilife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * A fresh activity per test, since JUnit makes a new test instance for each method.
     */
    private Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    private <T> List<T> fromJson(String json, TypeToken<List<T>> type) {
        // The TypeToken keeps the element type, so Gson builds real entity objects; it also reads
        // the unquoted keys and single-quoted strings used below.
        return new Gson().fromJson(json, type.getType());
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void postRowShowsPostAndFirstLargePictureAndListIsReplacedOrAppended() {
        PostsAdapter adapter = new PostsAdapter(context);
        TypeToken<List<PostsSimpleInfo>> type = new TypeToken<List<PostsSimpleInfo>>() {};
        // Three empty posts first, so the next setPosts must replace rather than append for the
        // count to be 2.
        adapter.setPosts(fromJson("[{},{},{}]", type));
        adapter.setPosts(fromJson("[{subject:'标题',praise_num:'7',reply_num:2,subr_num:3,user_name:'张三',"
                + "create_time:1700000000,img_list:['a','b'],img_wh:{wa:'100',ha:'300',wb:'200',hb:'400'}},"
                + "{subject:'无图',img_list:['c'],img_wh:{wc:'119',hc:'500'}}]", type));
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, null);
        assertEquals("标题", text(row, R.id.common_posts_title));
        assertEquals(context.getString(R.string.oc_un_zan) + "7", text(row, R.id.common_praise_num));
        // Shows reply_num plus subr_num: 2 + 3 = 5.
        assertEquals(context.getString(R.string.oc_comment) + "5", text(row, R.id.common_reply_num));
        assertEquals("张三", text(row, R.id.common_posts_name));
        // create_time is in seconds, so the row formats 1700000000 × 1000 ms.
        assertEquals(TimeUtils.formatTime(context, 1700000000000L), text(row, R.id.common_posts_time));
        View pic = row.findViewById(R.id.common_posts_pic);
        assertEquals(View.VISIBLE, pic.getVisibility());
        // The 2:1 ratio is b's 200 × 400, not a's 100 × 300, so the expected picture is the first
        // large one, skipping a.
        assertEquals(2 * pic.getLayoutParams().width, pic.getLayoutParams().height);

        // Reuses the first row's view, so each field must be reset; a missing praise_num shows as
        // 0.
        row = adapter.getView(1, row, null);
        assertEquals(context.getString(R.string.oc_un_zan) + "0", text(row, R.id.common_praise_num));
        // Its only picture, c, is 119 wide, and the row is expected to hide the picture view.
        assertEquals(View.GONE, row.findViewById(R.id.common_posts_pic).getVisibility());

        adapter.addPosts(fromJson("[{}]", type));
        adapter.setPosts(null);
        adapter.addPosts(null);
        // After one more post (3 in all), setPosts(null) and addPosts(null) must leave the list
        // unchanged.
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void pindaoRowShowsNameAndDescription() {
        List<PindaoInfo> list = fromJson("[{img_id:'p1',title:'美食',desc:'吃喝玩乐'}]",
                new TypeToken<List<PindaoInfo>>() {});
        View row = new PindaoAdapter(context, list).getView(0, null, null);
        assertEquals("美食", text(row, R.id.pindao_name));
        assertEquals("吃喝玩乐", text(row, R.id.pindao_desc));
        // A null channel list must count as empty rather than throw.
        assertEquals(0, new PindaoAdapter(context, null).getCount());
    }

    private List<PhotoInfo> photos(int n) {
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        for (int i = 0; i < n; i++) {
            // The id and tag are the index as text, matching the upload status key "0" used below.
            photos.add(new PhotoInfo("" + i, "content://pics/" + i, "content://pics/" + i, null, "" + i));
        }
        return photos;
    }

    @Test
    public void addCellIsGoneAtTheMaximumAndBackAfterADelete() {
        // With 3 photos at a maximum of 3, getCount still reports 4 cells, the last holding the
        // hidden add image.
        PicSelectAdapter adapter = new PicSelectAdapter(context, photos(3), 3);
        assertEquals(4, adapter.getCount());
        assertEquals(View.GONE, adapter.getView(3, null, null).findViewById(R.id.iv).getVisibility());
        // Deletes photo 0 through its del_iv listener, so photo 1 moves to position 0 and the add
        // cell shows again at 2.
        adapter.getView(0, null, null).findViewById(R.id.del_iv).performClick();
        assertEquals(3, adapter.getCount());
        assertEquals("1", ((PhotoInfo) adapter.getItem(0)).getId());
        assertEquals(View.VISIBLE, adapter.getView(2, null, null).findViewById(R.id.iv).getVisibility());
    }

    @Test
    public void successStatusShowsThenIsGoneAfterOnePointTwoSeconds() {
        PicSelectAdapter adapter = new PicSelectAdapter(context, photos(1));
        String success = context.getString(R.string.oc_pic_post_picture_upload_success);
        // Keyed by "0", the tag of the only photo.
        adapter.setUploadStatus("0", success);
        View row = adapter.getView(0, null, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv).getVisibility());
        assertEquals(success, text(row, R.id.tv));
        // Advances the main looper 1200 ms so the delayed removal runs before the next getView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.tv).getVisibility());
    }

    @Test
    public void photoOpensInAViewer() {
        new PicSelectAdapter(context, photos(1)).getView(0, null, null).findViewById(R.id.iv).performClick();
        // Robolectric records started activities instead of launching them, so the intent can be
        // read back.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("image/*", started.getType());
        assertEquals("content://pics/0", started.getDataString());
    }
}
