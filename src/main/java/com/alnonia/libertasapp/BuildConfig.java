package com.alnonia.libertasapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 11;

  public static final Double INITIAL_LAT = 42.6507D;

  public static final Double INITIAL_LONG = 18.0944D;

  public static final String APPLICATION_ID = "com.alnonia.libertasapp";

  public static final String VERSION_NAME = "1.0";

  public static final String API_KEY = "YOUR_API_KEY";

  public static final String API_KEY_HEADER = "X-LibertasApp-ApiKey";

  public static final String API_BASE_URL = "https://transit-backend.example/api/";

  public static final String API_VERSION = "";
}
