/*
 * Enum of three city roles: START_CITY, END_CITY and a plain CITY.
 */
package com.dalrator.apps.wuliushijie.city;

public enum CityType {
  START_CITY,END_CITY,CITY;

  private CityType(){}
}
