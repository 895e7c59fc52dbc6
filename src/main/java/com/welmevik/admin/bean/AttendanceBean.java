/*
 * Holds one attendance row, with roll number, name and status kept as public strings.
 */
package com.welmevik.admin.bean;

public class AttendanceBean {

    public String name,rollno,status;
    /**
     * Takes the roll number before the name, unlike the field order, so callers must pass them in
     * this order.
     */
    public AttendanceBean(String rollno, String name, String status) {
        this.name = name;
        this.rollno = rollno;
        this.status = status;
    }
}
