/*
 * Declares one call that inserts a whole list of LogMsgReader rows at once.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.LogMsgReader;

import java.util.List;

public interface LogDao {
    /**
     * 批量插入日志接收者
     *
     * @param list
     *            日志接收者列表
     */
    void batchInsertLogMsgReader(List<LogMsgReader> list);

}
