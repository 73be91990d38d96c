/*
 * Exercises each ApiService call against one StubApiServer started for the class, with api.host
 * set before ApiClient.create so the interceptor redirects all requests to it. Each Observable is
 * read synchronously for its single value. Assertions compare decoded fields with the stub's data
 * or with the phone, account or key that was sent.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.PindaoInfo;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ApiServiceTest {

    private static ApiService api;

    @BeforeClass
    public static void startServer() throws Exception {
        // Must come before create, which reads api.host only while building the client.
        System.setProperty("api.host", new StubApiServer().host());
        api = ApiClient.create();
    }

    private static <T> T get(Observable<T> call) {
        // Blocks until the reply; single throws if the call emits no value or more than one, and
        // rethrows a request error.
        return call.toBlocking().single();
    }

    @Test
    public void channelsArePagedWithinTheirClassAndClassesListed() {
        List<PindaoInfo> channels = get(api.getPinDaoList("pindao_list", "1", 1, 5)).getList();
        assertEquals(1, channels.size());
        assertEquals("租房", channels.get(0).getTitle());
        assertEquals("生活", get(api.getChannelClassList("class_list", "dgc")).getList().get(0).getTitle());
    }

    @Test
    public void postsArePagedDetailedAndPictured() {
        // The stub pages get_new_hots2 from index × size, so index 1 with size 2 starts at the
        // third post.
        assertEquals("晚霞", get(api.getNewHots("dgc", true, true, 1, 2)).getList().get(0).getSubject());
        PostsDetailsApi details = get(api.getPostInfo("12", "42", false, 0, 10, false, "1", "1", "1"));
        assertEquals("出租一室", details.getPost().getSubject());
        assertEquals("近地铁", details.getContent());
        assertEquals(2, get(api.getAppMainImages("dgc")).getList().size());
    }

    @Test
    public void accountCallsCarryThePhoneOrAccount() {
        // The stub's default branch echoes the sent key, phone, user or phone_uid back as msg and
        // name, so each assertion matches its own argument.
        assertEquals("138", get(api.sendSmsCode("138")).getMsg());
        assertEquals("139", get(api.sendSms("139", "dgc", "reg", "s")).getMsg());
        assertEquals("137", get(api.isRegistered("137", "dgc")).getMsg());
        assertTrue(get(api.resetPassword("136", "1", "pw", "dgc", "1234")).isRet());
        LoginAutoApi user = get(api.loginApp("k1"));
        assertEquals("k1", user.getName());
        // The stub's uid is the hex hashCode of the sent value, so the same "k1" gives the same
        // uid from both calls.
        assertEquals(user.getUid(), get(api.registerAuto("k1")).getUid());
        assertEquals("alice", get(api.loginWebsite("alice", "pw", "dgc", "imei", "mac")).getName());
        assertEquals(user.getUid(), get(api.getUserInfo(user.getUid(), "1")).getUid());
    }

    @Test
    public void deviceGetsAUdidAndASession() {
        String udid = get(api.getUdidInfo("dgc", "imei", "imsi", "sn", "aid", "mac", 1, "m", "model", "35", "app"))
                .getUdid();
        assertNotNull(udid);
        assertNotNull(get(api.getUdidSession(udid, "md5")).getSession_id());
    }

    @Test
    public void appConfigIsReadForTheAppKind() {
        // These values are looked up in the stub's data by app kind or by currency type.
        assertEquals("新用户送 10 金币", get(api.getAppCbInfo("42", "dgc", "1")).getMsg());
        assertEquals("9", get(api.getAppSettings("dgc", "1")).getSettings().get("max_pics"));
        assertEquals("100", get(api.getCurrencyInfo("dgc", "gold")).getCurrency().get("rate"));
        assertEquals("天气", get(api.getAppLinks("dgc")).getLinks().get(0).get("title"));
    }
}
