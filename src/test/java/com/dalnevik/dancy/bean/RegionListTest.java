/*
 * Robolectric tests for the region list: regions() sets the app's language flag, sorts
 * RegionVo.getRegionVos() through RegionAreaAdapter, and checks that letters never go down; the
 * two tests then check known entries in English and Chinese mode. find() looks a region up by
 * English name and fails with that name when it is absent.
 */
package com.dalnevik.dancy.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnevik.dancy.adapter.account.RegionAreaAdapter;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.account.RegionVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** region.json read by RegionVo and ordered by letter as the region screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class RegionListTest {

    /**
     * The Chinese flag must be set before sorting, since it decides which letter each region gets.
     */
    private static List<RegionVo> regions(boolean isCn) {
        DancyApplication.getInstance().setCn(isCn);
        RegionAreaAdapter adapter = new RegionAreaAdapter();
        adapter.sort(RegionVo.getRegionVos());
        List<RegionVo> list = adapter.getData();
        // Each letter must compare less than or equal to the next, so equal letters may sit next
        // to each other.
        for (int i = 1; i < list.size(); i++) {
            assertTrue(list.get(i - 1).getLetter().compareTo(list.get(i).getLetter()) <= 0);
        }
        return list;
    }

    private static RegionVo find(List<RegionVo> list, String en) {
        for (RegionVo vo : list) {
            if (vo.getRegionEn().equals(en)) return vo;
        }
        // Throws with the missing English name as the message.
        throw new AssertionError(en);
    }

    /**
     * English mode: more than 200 regions, Afghanistan first, and China, the United Kingdom and
     * the United States with their calling codes; China's letter is C, the initial of its English
     * name.
     */
    @Test
    public void englishLetters() {
        List<RegionVo> list = regions(false);
        assertTrue(list.size() > 200);
        assertEquals("Afghanistan", list.get(0).getRegionEn());
        RegionVo china = find(list, "China");
        assertEquals("中国", china.getRegionCn());
        assertEquals("86", china.getArea());
        assertEquals("C", china.getLetter());
        assertEquals("44", find(list, "United Kingdom").getArea());
        assertEquals("1", find(list, "United States").getArea());
    }

    /**
     * Chinese mode: the letter is the lowercase pinyin initial of the Chinese name, 中国 (zhongguo)
     * giving z and 日本 (riben) giving r; every region must get a single letter from a to z.
     */
    @Test
    public void chineseLettersFromPinyin() {
        List<RegionVo> list = regions(true);
        assertEquals("z", find(list, "China").getLetter());
        assertEquals("r", find(list, "Japan").getLetter());
        for (RegionVo vo : list) {
            assertTrue(vo.getLetter().matches("[a-z]"));
        }
    }
}
