/*
 * Checks that MyContextWrapper.wrap takes its locale from the language stored on the account: CN
 * gives simplified Chinese, and both EN and FR give English.
 */
package com.dalnevik.dancy.utils;

import static org.junit.Assert.assertEquals;

import com.dalnevik.dancy.app.DancyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The language stored with the account decides the locale of every screen. */
@RunWith(RobolectricTestRunner.class)
public class MyContextWrapperTest {

    /**
     * Overwrites the shared application account's language on each call and returns the first
     * locale of the wrapped configuration.
     */
    private static Locale localeFor(String language) {
        DancyApplication app = DancyApplication.getInstance();
        app.getAccount().setLanguage(language);
        return MyContextWrapper.wrap(app).getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void chineseForCnAndEnglishOtherwise() {
        assertEquals(Locale.SIMPLIFIED_CHINESE, localeFor("CN"));
        assertEquals(Locale.ENGLISH, localeFor("EN"));
        assertEquals(Locale.ENGLISH, localeFor("FR"));
    }
}
