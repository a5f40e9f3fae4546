/*
 * Declares a query for a device name keyed by both ys_id and device id.
 */
package com.ys.myacs.dao;

import org.apache.ibatis.annotations.Param;

public interface GroupDeviceDao {

    String queryDeviceName(@Param("ys_id") String ys_id, @Param("device_id") long device_id);

}
