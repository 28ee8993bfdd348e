/*
 * Callback contract for log messages: a producer builds a SysLogEvent with the text and an
 * optional mode and passes it to SysLogOccur.
 */
package com.example.base.interfaces;

import java.util.EventListener;
import java.util.EventObject;

/**
 * 说明：运行日志变更监听
 */
public interface SysLogListener extends EventListener {

	/**
	 * 应用中系统的运行日志变化
	 * 
	 * @param event
	 */
	public void SysLogOccur(SysLogEvent event);

	public class SysLogEvent extends EventObject  {
		public String message;
		public byte mode;

		/**
		 * mode stays 0 here.
		 */
		public SysLogEvent(Object source, String message) {
			super(source);
			this.message = message;
		}

		public SysLogEvent(Object source, String message, byte mode) {
			super(source);
			this.message = message;
			this.mode = mode;
		}

	}

}
