package com.quaterio.ynyn.web;

import static com.quaterio.ynyn.web.WebPageJobsTest.get;
import static org.junit.Assert.assertTrue;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.utils.AESUtil;

import org.junit.Test;

/** AESUtil's share id against the server's decryption of the invite link. */
public class ShareIdCipherTest extends AppTest {

    @Test
    public void encryptedIdNumberDecryptsOnTheServerAndOnlyThen() throws Exception {
        String page = Constants.HTTP + "share/register?id_number=";
        String[][] users = {{"100001", "小鱼"}, {"100002", "山风"}};
        for (String[] user : users) {
            String cipher = AESUtil.encrypt(user[0]);
            // One line, URL-safe, so the app can append it to the link as it is.
            assertTrue(cipher, cipher.matches("[A-Za-z0-9_=-]+"));
            assertTrue(get(page + cipher).contains(user[1] + " 邀请你加入"));
        }
        assertTrue(get(page + AESUtil.encrypt("999999")).startsWith("400 "));
        assertTrue(get(page + "100001").startsWith("400 "));
        String cipher = AESUtil.encrypt("100001");
        assertTrue(get(page + cipher.substring(0, cipher.length() - 4) + "AAA=").startsWith("400 "));
    }
}
