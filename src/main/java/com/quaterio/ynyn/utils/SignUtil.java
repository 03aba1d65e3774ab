/*
 * Builds an uppercase MD5 signature for request parameters: entries are copied into a key-ordered
 * map, non-null values are joined as key=value& pairs, the configured sign key is appended, and
 * the string is hashed. getSignGetString only returns the signature. getSignPostString and
 * signParam also store it in the caller's map under "sign", and getSignPostString then serializes
 * that map to JSON. objectToMap turns a bean's declared fields into such a map, and
 * getRandomString builds alphanumeric strings.
 */
package com.quaterio.ynyn.utils;

import android.util.Log;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/**
 * 请求参数加签工具类
 */

public class SignUtil {

  /**
   * Bean转Map
   * 传入 序列化的bean对象
   */
  public static Map<String, Object> objectToMap(Object obj) {
    try {
      if(obj == null)
        return Collections.emptyMap();
      Map<String, Object> map = new HashMap<String, Object>();
      // Only fields declared by the object's own class are read, static ones included; inherited
      // fields are not.
      Field[] fields = obj.getClass().getDeclaredFields();
      for (Field field : fields) {
        field.setAccessible(true);
        // Null field values are stored as-is; compose later drops them from the signature.
        map.put(field.getName(), field.get(obj));
      }

      return map;
    }catch (Exception e){
      // Any reflection failure is logged and yields an empty immutable map.
      MyLog.e("ynyn_video",e.getLocalizedMessage());
        return Collections.emptyMap();
    }
  }


  /**
   * get 进行签名
   * 参数
   * @return 大写的md5签名
   */
  public static String getSignGetString(Map<String, Object> map) {

    Map<String, Object> paramMap = map;
    // 将数据按照键名 字典排序
    paramMap = sortMapByKey(paramMap);
    // Example: {b=2, a=1} becomes "a=1&b=2&", then "a=1&b=2&sign_key=<key>" before hashing.
    String composedString = "";
    composedString += compose(paramMap);
    Log.i("compose" ,"sign is :" + composedString);
    composedString += "sign_key=" + Constants.getSignKey();
    // 对字符串作md5
    String md5str = MD5Util.getMD5Str(composedString);
    // 加密参数
    return md5str.toUpperCase();
  }


  /**
   * post 进行签名
   * 参数
   */
  public static String getSignPostString(Map<String, Object> map) {

    Map<String, Object> paramMap = map;
    // 将数据按照键名 字典排序
    Log.i("compose",paramMap.toString());
    paramMap = sortMapByKey(paramMap);

    String composedString = "";
    composedString += compose(paramMap);
    Log.i("compose" ,"sign is before :" + composedString);
    composedString += "sign_key=" + Constants.getSignKey();
    // 对字符串作md5
    String md5str =  MD5Util.getMD5Str(composedString);
    // 加密参数
    String signStr = md5str.toUpperCase();
    // The signature goes into the caller's original map, not the sorted copy, so the JSON carries
    // "sign" while the hash was computed without it.
    map.put("sign", md5str.toUpperCase());
    Log.i("compose" ,"sign is after :" + signStr);


    return GsonUtil.mapToJson(map);
  }


  /**
   * post 进行签名
   * 参数
   */
  public static void signParam(Map<String, Object> map) {

    Map<String, Object> paramMap = map;
    // 将数据按照键名 字典排序
    Log.i("compose" ,paramMap.toString());


    // An empty map comes back as null here, compose catches the resulting exception and returns
    // "", so only the sign key part is hashed.
    paramMap = sortMapByKey(paramMap);

    String composedString = "";
    composedString += compose(paramMap);
    Log.i("compose" ,"sign is before :" + composedString);
    composedString += "sign_key=" + Constants.getSignKey();
    // 对字符串作md5
    String md5str =  MD5Util.getMD5Str(composedString);
    // 加密参数
    String signStr = md5str.toUpperCase();
    map.put("sign", signStr.toUpperCase());
    Log.i("compose" ,"sign is after :" + signStr);
  }


  /**
   * 对Map中的所有参数进行拼接
   * @return 拼接后的字符串
   */
  private static String compose(Map<String, Object> paramMap) {

    StringBuilder sb = new StringBuilder();
    try {
      Set<String> keys = paramMap.keySet();
      for (String key : keys) {
        // Keys with null values are left out entirely, not written as "key=".
        if (paramMap.get(key) != null) {
          sb.append(key + "=" + paramMap.get(key).toString());
          sb.append("&");
        }
      }
      MyLog.i("ynyn_video","compose is :"+sb.toString());
      return sb.toString();
    } catch (Exception e) {
      // On an exception, whatever was appended before it is returned.
      MyLog.i("ynyn_video","签名拼接异常");
    }
    return sb.toString();
  }



  /**
   * 按key值进行字典排序
   * @param map
   * @return
   */
  public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
    if (map == null || map.isEmpty()) {
      // Returns null, not an empty map, for null or empty input.
      return null;
    }
    Map<String, Object> sortMap = new TreeMap<>(new MapKeyComparator());
    sortMap.putAll(map);
    return sortMap;
  }



  static class MapKeyComparator implements Comparator<String> {

    @Override
    public int compare(String str1, String str2) {

      // String.compareTo orders by UTF-16 code unit, so uppercase keys sort before lowercase ones
      // ("Z" before "a").
      return str1.compareTo(str2);
    }
  }




  /*生成随机字符串*/
  public static String getRandomString(int length){
    String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    Random random=new Random();
    StringBuilder sb=new StringBuilder();
    for(int i=0;i<length;i++){
      // nextInt(62) yields 0 to 61, one index for each of the 62 characters in str; a length of
      // zero or less gives "".
      int number=random.nextInt(62);
      sb.append(str.charAt(number));
    }
    return sb.toString();
  }


}
