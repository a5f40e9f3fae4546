/*
 * Holds one settings row: an id, a ys_id and an int per numbered alarm code, and each setter also
 * copies its value into switchMap keyed by that code. Callers can then look a value up by code
 * instead of calling the matching getter, e.g. after setA3001(1), getSwitchMap().get(3001) is 1.
 * The map only gains an entry when a setter runs, so a code whose setter was never called is
 * absent and get returns null. Fields and map are written together, but nothing copies map changes
 * back into the fields.
 */
package com.ys.myacs.dao.bean;

import java.util.HashMap;
import java.util.Map;

public class DevOwnerSettings {

    private long id;

    private String ys_id;

    /**
     * The int fields default to 0 while switchMap has no entry until the setter runs, so before
     * any setter getA101() returns 0 whereas getSwitchMap().get(101) returns null.
     */
    private int a101;

    private int a102;

    private int a103;

    private int a104;

    private int a105;

    private int a106;

    private int a1000;

    private int a1003;

    private int a2000;

    private int a2001;

    private int a3000;

    private int a3001;

    private int a3002;

    private int a3003;

    private int a3004;

    private int a3005;

    private int a3006;

    private int a3007;

    private int a3008;

    private int a3009;

    private int a3014;
    private int a3015;

    /**
     * Returns the live map, not a copy, so a caller's changes show up in every later lookup on
     * this object and in toString.
     */
    public Map<Integer, Integer> getSwitchMap() {
        return switchMap;
    }

    /**
     * Replaces the map wholesale: setters called afterwards write into the new map, and entries
     * put into the old one are not carried over; a null map makes every later setter throw
     * NullPointerException.
     */
    public void setSwitchMap(Map<Integer, Integer> switchMap) {
        this.switchMap = switchMap;
    }

    private int a4003;
    private int a4004;
    private int a4005;
    private int a4006;
    private int a4007;
    private int a4008;

    private int a4013;
    private int a4014;

    public long getId() {
        return id;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getYsId() {
        return ys_id;
    }

    public void setYsId(String ysId) {
        this.ys_id = ysId;
    }

    public int getA101() {
        return a101;
    }

    /**
     * The map key is the number in the setter's name; every setter except setA105 and setA106
     * follows this pattern, so a new code needs both the field write and a put with its number.
     */
    public void setA101(int a101) {
        this.a101 = a101;

        // Calling a setter again overwrites its key, so the map holds the last value set.
        switchMap.put(101, a101);

    }

    public int getA102() {
        return a102;
    }

    public void setA102(int a102) {
        this.a102 = a102;

        switchMap.put(102, a102);


    }

    public int getA103() {
        return a103;
    }

    public void setA103(int a103) {
        this.a103 = a103;

        switchMap.put(103, a103);

    }

    public int getA104() {
        return a104;
    }

    public void setA104(int a104) {
        this.a104 = a104;

        // the 104 switch also covers alarm types 105 and 106
        switchMap.put(104, a104);
        switchMap.put(105, a104);
        switchMap.put(106, a104);
    }

    public int getA105() {
        return a105;
    }

    /**
     * Sets only the field: the 105 map entry comes from setA104, so getA105() and
     * getSwitchMap().get(105) can differ, e.g. setA104(1) then setA105(0) leaves 1 in the map and
     * 0 from the getter.
     */
    public void setA105(int a105) {
        this.a105 = a105;

    }

    public int getA106() {
        return a106;
    }

    /**
     * Like setA105, leaves the map alone; entry 106 follows setA104.
     */
    public void setA106(int a106) {
        this.a106 = a106;

    }

    public int getA1000() {
        return a1000;
    }

    public void setA1000(int a1000) {
        this.a1000 = a1000;

        switchMap.put(1000, a1000);
    }

    public int getA1003() {
        return a1003;
    }

    public void setA1003(int a1003) {
        this.a1003 = a1003;

        switchMap.put(1003, a1003);
    }

    public int getA2000() {
        return a2000;
    }

    public void setA2000(int a2000) {
        this.a2000 = a2000;

        switchMap.put(2000, a2000);
    }

    public int getA2001() {
        return a2001;
    }

    public void setA2001(int a2001) {
        this.a2001 = a2001;

        switchMap.put(2001, a2001);
    }

    public int getA3000() {
        return a3000;
    }

    public void setA3000(int a3000) {
        this.a3000 = a3000;

        switchMap.put(3000, a3000);
    }

    public int getA3001() {
        return a3001;
    }

    public void setA3001(int a3001) {
        this.a3001 = a3001;

        switchMap.put(3001, a3001);
    }

    public int getA3002() {
        return a3002;
    }

    public void setA3002(int a3002) {
        this.a3002 = a3002;

        switchMap.put(3002, a3002);
    }

    public int getA3003() {
        return a3003;
    }

    public void setA3003(int a3003) {
        this.a3003 = a3003;

        switchMap.put(3003, a3003);
    }

    public int getA3004() {
        return a3004;
    }

    public void setA3004(int a3004) {
        this.a3004 = a3004;

        switchMap.put(3004, a3004);
    }

    public int getA3005() {
        return a3005;
    }

    public void setA3005(int a3005) {
        this.a3005 = a3005;

        switchMap.put(3005, a3005);
    }

    public int getA3006() {
        return a3006;
    }

    public void setA3006(int a3006) {
        this.a3006 = a3006;

        switchMap.put(3006, a3006);
    }

    public int getA3007() {
        return a3007;
    }

    public void setA3007(int a3007) {
        this.a3007 = a3007;
        switchMap.put(3007, a3007);
    }

    public int getA3008() {
        return a3008;
    }

    public void setA3008(int a3008) {
        this.a3008 = a3008;

        switchMap.put(3008, a3008);
    }

    public int getA3009() {
        return a3009;
    }

    public void setA3009(int a3009) {
        this.a3009 = a3009;

        switchMap.put(3009, a3009);
    }

    public int getA3014() {
        return a3014;
    }

    public void setA3014(int a3014) {
        this.a3014 = a3014;

        switchMap.put(3014, a3014);

    }

    public int getA3015() {
        return a3015;
    }

    public void setA3015(int a3015) {
        this.a3015 = a3015;

        switchMap.put(3015, a3015);
    }

    public int getA4003() {
        return a4003;
    }

    public void setA4003(int a4003) {
        this.a4003 = a4003;

        switchMap.put(4003, a4003);
    }

    public int getA4004() {
        return a4004;
    }

    public void setA4004(int a4004) {
        this.a4004 = a4004;

        switchMap.put(4004, a4004);
    }

    public int getA4005() {
        return a4005;
    }

    public void setA4005(int a4005) {
        this.a4005 = a4005;

        switchMap.put(4005, a4005);
    }

    public int getA4006() {
        return a4006;
    }

    public void setA4006(int a4006) {
        this.a4006 = a4006;

        switchMap.put(4006, a4006);
    }

    public int getA4007() {
        return a4007;
    }

    public void setA4007(int a4007) {
        this.a4007 = a4007;
        switchMap.put(4007, a4007);
    }

    public int getA4008() {
        return a4008;
    }

    public void setA4008(int a4008) {
        this.a4008 = a4008;

        switchMap.put(4008, a4008);
    }

    public int getA4013() {
        return a4013;
    }

    public void setA4013(int a4013) {
        this.a4013 = a4013;
        switchMap.put(4013, a4013);
    }

    public int getA4014() {
        return a4014;
    }

    public void setA4014(int a4014) {
        this.a4014 = a4014;

        switchMap.put(4014, a4014);
    }

    /**
     * Initialized when the object is constructed, before any setter can run, so the setters above
     * can write into it even though it is declared last; each instance gets its own map.
     */
    private Map<Integer, Integer> switchMap = new HashMap<Integer, Integer>();

    /**
     * Prints the fields and then the whole map, so a value whose setter has run appears both as a
     * field and in switchMap.
     */
    @Override
    public String toString() {
        return "DevOwnerSettings [id=" + id + ", ys_id=" + ys_id + ", a101=" + a101 + ", a102=" + a102 + ", a103=" + a103 + ", a104=" + a104 + ", a1000="
                + a1000 + ", a1003=" + a1003 + ", a2000=" + a2000 + ", a2001=" + a2001 + ", a3000=" + a3000 + ", a3001=" + a3001 + ", a3002="
                + a3002 + ", a3003=" + a3003 + ", a3004=" + a3004 + ", a3005=" + a3005 + ", a3006=" + a3006 + ", a3007=" + a3007 + ", a3008="
                + a3008 + ", a3009=" + a3009 + ", a3014=" + a3014 + ", a3015=" + a3015 + ", a3009=" + a3009 + ", a3009=" + a3009 + ", a3009="
                + a3009 + ", a3009=" + a3009 + ", a3009=" + a3009 + ", a4003=" + a4003 + ", a4004=" + a4004 + ", a4005=" + a4005 + ", a4006="
                + a4006 + ", a4007=" + a4007 + ", a4008=" + a4008 + ", a4013=" + a4013 + ", a4014=" + a4014 + ", switchMap=" + switchMap + "]";
    }
}
