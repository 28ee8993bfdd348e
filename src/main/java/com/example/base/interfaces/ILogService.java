package com.example.base.interfaces;

/**
 * 说明：系统日志相关接口
 */
public interface ILogService {
}
