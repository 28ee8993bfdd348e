/*
 * Empty interface implemented by ILocationManager.
 */
package com.example.base.map;

public interface ILocationService {

}
