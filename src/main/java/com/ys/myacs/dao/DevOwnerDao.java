/*
 * Declares lookups of a device's owners, either as DevOwner rows or as UserFatherChain rows, for
 * direct owners or for all owners.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.DevOwner;
import com.ys.myacs.dao.bean.UserFatherChain;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DevOwnerDao {

    List<DevOwner> queryDirectOwners(@Param("device_id") long deviceId);

    /**
     * The annotation strings device_id and ys_id, not the Java parameter names, are the names the
     * mapping refers to.
     */
    List<DevOwner> queryDirectOwnersExceptYsId(@Param("device_id") long deviceId, @Param("ys_id") String ysId);

    List<UserFatherChain> queryAllOwnersChain(@Param("device_id") long deviceId);

    List<DevOwner> queryAllOwners(@Param("device_id") long deviceId);
    
    List<UserFatherChain> queryDirectOwnersChains(String[] set);
}
