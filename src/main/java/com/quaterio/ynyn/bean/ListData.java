package com.quaterio.ynyn.bean;

import java.util.List;

import lombok.Data;

/**
 * A list wrapped in a "data" field.
 */
@Data
public class ListData<T> {

    private List<T> data;
}
