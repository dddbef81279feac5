package au.com.callafen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "au.com.callafen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionAustralia";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "2.3.6";
  public static final String DEVICE_TYPE = "android";
  public static final String FLAVOR_environment = "production";
  public static final String FLAVOR_location = "australia";
  public static final Integer DOMAIN_ID = Integer.valueOf("1");
  public static final String HOTELS_DOMAIN = "https://hotels.flightdeals.example/";
  public static final String IKTP_DOMAIN = "https://flightdeals.example/";
  public static final String IWTF_DOMAIN = "https://flightsearch.example/";
  public static final String LOCALE_NAME = "AU";
  public static final String LOCATION_NAME = "Australia";
  public static final Integer ENVIRONMENT = DOMAIN_ID;
  public static final String ONESIGNAL_APPID = "YOUR_ONESIGNAL_APP_ID";
  public static final String PRIVACYPOLICY_DOMAIN = "https://flightdeals.example/privacy-policy/";
}
