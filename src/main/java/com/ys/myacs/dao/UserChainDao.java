/*
 * Declares lookups of a user's father chain as one string, and of every owner chain for a device.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.UserFatherChain;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UserChainDao {

    String getFatherChain(@Param("ys_id") String ys_id);

    List<UserFatherChain> getAllDevOwners(@Param("device_id") long device_id);

}
