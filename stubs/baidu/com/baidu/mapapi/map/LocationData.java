// Stand-in for the Baidu map SDK's location data: a fix in degrees, its accuracy and direction.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
