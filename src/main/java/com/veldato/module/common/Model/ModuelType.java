/*
 * Four boxed Integer module codes, 1 to 4. Compare them by value, either with equals or after
 * unboxing.
 */
package com.veldato.module.common.Model;

public class ModuelType {
    /*话题*/
    public static Integer topic =  1;
    /*广场*/
    public static Integer square = 2;
    /*咨询*/
    public static Integer asking = 3;
    /*爆料*/
    public static Integer exposure = 4;
}
