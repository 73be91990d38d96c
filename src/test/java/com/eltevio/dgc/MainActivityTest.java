/*
 * Runs MainActivity under Robolectric against a StubApiServer and polls the main looper until both
 * replies reach the lists, then checks their first rows. It then taps the grid's add cell, checks
 * the chooser intent, and feeds back a content URI to find it in the grid.
 */
package com.eltevio.dgc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.eltevio.api.StubApiServer;
import com.eltevio.dgc.entity.PindaoInfo;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.photoselector.PhotoInfo;

import ibuger.hefeilife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheServersPostsAndChannelsAndAPickedPicture() throws Exception {
        // Set before the activity is built, since onCreate creates the client and fires both
        // requests.
        System.setProperty("api.host", new StubApiServer().host());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Adapter posts = ((AdapterView<?>) activity.findViewById(R.id.posts_list)).getAdapter();
        AdapterView<?> pindaoView = activity.findViewById(R.id.pindao_list);
        // Waits up to 200 × 50 ms = 10 s; replies come from io threads, and idling the main looper
        // runs the callbacks posted to it.
        for (int i = 0; i < 200 && (posts.getCount() == 0 || pindaoView.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("周末去哪吃", ((PostsSimpleInfo) posts.getItem(0)).getSubject());
        assertEquals("美食", ((PindaoInfo) pindaoView.getAdapter().getItem(0)).getTitle());

        Adapter pictures = ((AdapterView<?>) activity.findViewById(R.id.pic_grid)).getAdapter();
        // With no photos yet, cell 0 is the add cell, so clicking its image starts the chooser.
        pictures.getView(0, null, null).findViewById(R.id.iv).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
        // One photo plus the add cell.
        assertEquals(2, pictures.getCount());
        assertEquals("content://pics/1", ((PhotoInfo) pictures.getItem(0)).getPath());
    }
}
