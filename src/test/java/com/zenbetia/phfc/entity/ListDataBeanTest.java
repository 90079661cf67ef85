/*
 * Parses a second-hand house list reply with fastjson into ListDataBean rows of SecondHouseBean.
 * It then parses a row's logo, which arrives as JSON text inside a string, into LogoBean entries.
 */
package com.zenbetia.phfc.entity;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListDataBeanTest {

    @Test
    public void secondHouseListReplyGivesRowsAndTheirLogoPhotos() {
        // count is 12 against one row, so count is the total rather than the length of rows.
        String reply = "{\"count\":12,\"rows\":[{\"id\":4,\"title\":\"南北通透三居\",\"urgency\":1,"
                + "\"dateline\":\"2024-05-01 10:00:00\",\"structure_1\":3,\"structure_2\":2,\"structure_3\":1,"
                + "\"size\":120,\"price\":85,\"price_per\":7083,\"broker_id\":0,\"username\":\"wang\",\"broker_name\":\"\","
                + "\"logo\":\"[{\\\"url\\\":\\\"http://h/files/1.png\\\",\\\"alt\\\":\\\"\\\"},{\\\"url\\\":\\\"http://h/files/2.png\\\",\\\"alt\\\":\\\"\\\"}]\"}]}";
        // The anonymous TypeReference keeps the generic argument, so rows are built as
        // SecondHouseBean.
        ListDataBean<SecondHouseBean> data = JSON.parseObject(reply, new TypeReference<ListDataBean<SecondHouseBean>>() {
        });
        assertEquals(12, data.getCount());
        assertEquals(1, data.getRows().size());
        SecondHouseBean house = data.getRows().get(0);
        assertEquals(4, house.getId());
        assertEquals(85, house.getPrice());
        assertEquals(1, house.getUrgency());
        assertEquals(3, house.getStructure_1());
        // broker_name is empty in the reply and username is wang, and the getter must yield wang.
        assertEquals("wang", house.getBroker_name());

        // as SecondHouseDetailActivity and SalesManagerActivity read the photos
        List<LogoBean> logos = JSON.parseArray(house.getLogo(), LogoBean.class);
        assertEquals(2, logos.size());
        assertEquals("http://h/files/1.png", logos.get(0).getUrl());
        assertEquals("http://h/files/2.png", logos.get(1).getUrl());
    }
}
