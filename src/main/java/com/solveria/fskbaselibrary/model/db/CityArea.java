package com.solveria.fskbaselibrary.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row of the area dictionary: a province (pid "0"), a city or a district, linked by pid.
 */
@Entity
public class CityArea {
    @Id
    private Long addressId;
    private String name;
    private String pid;

    @Generated(hash = 1616436950)
    public CityArea(Long addressId, String name, String pid) {
        this.addressId = addressId;
        this.name = name;
        this.pid = pid;
    }

    @Generated(hash = 1287839219)
    public CityArea() {
    }

    public Long getAddressId() {
        return this.addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
