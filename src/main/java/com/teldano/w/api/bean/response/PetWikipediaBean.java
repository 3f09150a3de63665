package com.teldano.w.api.bean.response;

/**
 * One entry of the pets endpoint (/api/pets/random); nothing reads its fields.
 */
public class PetWikipediaBean {
    public String name;
    public String desc;
}
