package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Kept in shared preferences by SharedPreferenceUtil. No caller reads a field of it.
 */
@Data
public class LookVideoNo {
}
