/*
 * Data holder for one on/off setting string, with accessors generated by Lombok.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

@Data
public class GameStatus {

    private String turnOnOrOff;
}
