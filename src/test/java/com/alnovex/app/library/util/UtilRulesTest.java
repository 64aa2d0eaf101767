/*
 * Checks the static date, price, validation and RSA helpers, with Robolectric supplying the
 * Android text and resource classes that the price formatter needs. Fixed instants are built by
 * time() in the local zone, so the expected strings hold in whatever zone runs the tests. Each
 * relative-time check reads the clock once and offsets from that reading. The RSA check makes a
 * fresh key pair on every run, encrypts with only the hex modulus and exponent, and decrypts with
 * the JDK cipher to show that the two interoperate.
 */
package com.alnovex.app.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.caltatia.venue.customer.R;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The date, price, validation and RSA rules that the booking, order and account screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /**
     * Calendar months are zero-based, hence month - 1; clear() zeroes seconds and milliseconds so
     * results compare exactly with the midnight values the helpers return.
     */
    private static long time(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void datesFollowTheirPatternsAndWeeksStartOnMonday() {
        long sunday = time(2018, 3, 4, 9, 5); // 2018-03-04 is a Sunday
        assertEquals("2018.03.04", DateUtil.formatDate(sunday));
        assertEquals("09:05", DateUtil.formatTime(sunday));
        assertEquals("2018-03-04 09:05", DateUtil.formatDateTime(sunday));
        assertEquals("03月04日", DateUtil.formatMonthDay(sunday));
        assertEquals("周日 09:05", DateUtil.formatWeekTime(sunday));
        assertEquals("星期日", DateUtil.getWeek(sunday, true));
        assertEquals("周一", DateUtil.getWeekName(null, "2018-03-05"));
        // Weeks are numbered from Monday, so a Sunday is 7 rather than Calendar's SUNDAY value of
        // 1.
        assertEquals(7, DateUtil.getDayOfWeek(sunday));
        // The week start is the Monday six days earlier at midnight, which crosses back into the
        // previous month.
        assertEquals(time(2018, 2, 26, 0, 0), DateUtil.getFirstDayOfWeek(sunday));
        assertEquals(time(2018, 3, 4, 0, 0), DateUtil.toTimestamp("2018.03.04"));
        // 65,999 ms is floored to 65 s, which is 1 min 5 s, so partial seconds are dropped rather
        // than rounded.
        assertEquals("01:05", DateUtil.formatCountDownTime(65_999));
        // A negative remainder is clamped to zero.
        assertEquals("00:00", DateUtil.formatCountDownTime(-1));

        // The extra second on the past offsets keeps each value clear of a unit boundary, so 5 min
        // 1 s reads as 5 minutes.
        long now = System.currentTimeMillis();
        assertEquals("今天", DateUtil.formatRelativeTime(null, now));
        assertEquals("明天", DateUtil.formatRelativeTime(null, DateUtil.addDays(now, 1)));
        assertEquals("刚刚", DateUtil.formatTimeAgo(now - 30_000));
        assertEquals("5分钟前", DateUtil.formatTimeAgo(now - 5 * 60_000 - 1000));
        assertEquals("3天前", DateUtil.formatTimeAgo(now - 3 * 24 * 3600_000L - 1000));
    }

    @Test
    public void pricesDropTrailingZerosAndShrinkOnlyTheCurrencySign() {
        // Trailing zeros go, and 1.0e7 prints as plain digits rather than in exponent form; the
        // float 0.1 prints as "0.1", not its wider double expansion.
        assertEquals("12.5", StringUtils2.valueOf(12.50));
        assertEquals("3", StringUtils2.valueOf(3.0));
        assertEquals("0.1", StringUtils2.valueOf(0.1f));
        assertEquals("10000000", StringUtils2.valueOf(1.0e7));

        Spanned price = (Spanned) StringUtils2.formatPrice("¥128.5", RuntimeEnvironment.getApplication(), R.dimen.sp_11);
        assertEquals("¥128.5", price.toString());
        // Exactly one size span covers index 0 to 1, the currency sign, and the digits keep the
        // default size.
        AbsoluteSizeSpan[] spans = price.getSpans(0, price.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, price.getSpanStart(spans[0]));
        assertEquals(1, price.getSpanEnd(spans[0]));
        assertEquals("", StringUtils2.formatPrice(null, RuntimeEnvironment.getApplication(), R.dimen.sp_11));
    }

    @Test
    public void phoneAndPasswordRules() {
        // A valid phone has 11 digits and starts with 1; ten digits, a leading 2, or null are all
        // invalid.
        assertFalse(ValidateUtils.isPhoneInvalid("13800138000"));
        assertTrue(ValidateUtils.isPhoneInvalid("23800138000"));
        assertTrue(ValidateUtils.isPhoneInvalid("1380013800"));
        assertTrue(ValidateUtils.isPhoneInvalid(null));

        // Passwords are 6 to 16 characters without spaces: "a1234" has 5 and the long one has 17,
        // so both fail.
        assertTrue(ValidateUtils.isValidPassword("a12345"));
        assertFalse(ValidateUtils.isValidPassword("a1234"));
        assertFalse(ValidateUtils.isValidPassword("a1234567890123456"));
        assertFalse(ValidateUtils.isValidPassword("a123 45"));
        assertTrue(ValidateUtils.containsLetterAndDigit("a12345"));
        assertFalse(ValidateUtils.containsLetterAndDigit("123456"));
        assertFalse(ValidateUtils.containsLetterAndDigit("abcdef"));

        // isChinese needs every character to be Chinese; the space in the card number counts as a
        // non-digit.
        assertTrue(ValidateUtils.isChinese("招商银行"));
        assertFalse(ValidateUtils.isChinese("招商Bank"));
        assertTrue(ValidateUtils.containsNonDigit("6222 0200"));
        assertFalse(ValidateUtils.containsNonDigit("62220200"));
    }

    @Test
    public void rsaCipherFromTheServersHexKeyOpensWithItsPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit modulus gives a 128-byte cipher block, which is 256 hex characters.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) pair.getPublic();

        String cipherHex = RsaUtils.encrypt("a123456密码", publicKey.getModulus().toString(16),
                publicKey.getPublicExponent().toString(16));
        assertEquals(256, cipherHex.length());
        assertEquals(cipherHex.toLowerCase(), cipherHex);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // toByteArray may add a leading sign byte (129 bytes) or drop leading zeros (fewer than
        // 128 bytes); the copy right-aligns the value into exactly 128 bytes, e.g. 129 bytes are
        // copied from offset 1 and 127 bytes land at offset 1.
        byte[] raw = new BigInteger(cipherHex, 16).toByteArray();
        byte[] block = new byte[128];
        System.arraycopy(raw, Math.max(0, raw.length - 128), block, Math.max(0, 128 - raw.length), Math.min(128, raw.length));
        // The non-ASCII text shows the plaintext is encoded as UTF-8.
        assertEquals("a123456密码", new String(cipher.doFinal(block), "UTF-8"));

        // A modulus that is not hex yields an empty string instead of an exception.
        assertEquals("", RsaUtils.encrypt("a123456", "not-hex", "10001"));
    }
}
