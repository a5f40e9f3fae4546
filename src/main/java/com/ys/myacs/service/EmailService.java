/*
 * Declares pushing EmailMessage lists onto an email queue and consuming that queue.
 */
package com.ys.myacs.service;

import com.ys.myacs.queue.bean.EmailMessage;

import java.util.List;

public interface EmailService {
	public void consumeEmailQueue();
	public void pushMsg2EmailQueue(List<EmailMessage> emailContentList);
	
}
