package com.dalnevik.dancy.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * The country of the device's time zone, from timezone.json. The main looper is not idled, so
 * the domain request that follows for a country other than CN is never sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryUtilsTest {
    private final TimeZone original = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(original);
        CountryUtils.instance = null;
    }

    private static String countryOf(String zone) throws InterruptedException {
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        CountryUtils.instance = null;
        CountryUtils.get().domain();
        for (int i = 0; i < 500 && CountryUtils.get().getCountry().equals("HK"); i++) {
            Thread.sleep(10);
        }
        return CountryUtils.get().getCountry();
    }

    @Test
    public void countryFromTimeZone() throws InterruptedException {
        assertEquals("CN", countryOf("Asia/Shanghai"));
        assertEquals("JP", countryOf("Asia/Tokyo"));
        assertEquals("HT", countryOf("America/Port-au-Prince"));
    }
}
