/*
 * Holds one menu entry with its type, identifiers, icons, sort order, an outside URL and two
 * module lists, one of Integer codes and one of InteractiveModule objects. Each accessor reads or
 * assigns one field, except getMenuidstr, which builds its result from menuid. No field is derived
 * from or checked against another, so module, moduleStr and moduleNew can disagree unless the code
 * that fills them keeps them in line.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class MenuItemNew {

    public int type;
    public String compid;
    public String menuid;
    public String menu_templateid;
    public String name;
    public String icon;
    public String icon_select;
    /**
     * sort is stored as given, and nothing in this class orders entries by it.
     */
    public int sort;
    public boolean isuse;
    public String outside_url;
    public String moduleStr;
    public String menuidstr;
    public List<Integer> module;
    public List<InteractiveModule> moduleNew;


    public String getCompid() {
        return compid;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_select() {
        return icon_select;
    }

    public String getMenuid() {
        return menuid;
    }

    /**
     * Computed on each call as menuid followed by "str": menuid "12" yields "12str", and a null
     * menuid yields "nullstr" because Java string concatenation writes null as "null". The
     * menuidstr field is not read here.
     */
    public String getMenuidstr() {
        return menuid+"str";
    }

    public List<Integer> getModule() {
        return module;
    }

    public String getModuleStr() {
        return moduleStr;
    }

    public String getName() {
        return name;
    }

    public String getMenu_templateid() {
        return menu_templateid;
    }

    public String getOutside_url() {
        return outside_url;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public void setModule(List<Integer> module) {
        this.module = module;
    }

    public boolean isIsuse() {
        return isuse;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_select(String icon_select) {
        this.icon_select = icon_select;
    }

    public void setIsuse(boolean isuse) {
        this.isuse = isuse;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public void setModuleStr(String moduleStr) {
        this.moduleStr = moduleStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMenuidstr(String menuidstr) {
        this.menuidstr = menuidstr;
    }

    public void setMenu_templateid(String menu_templateid) {
        this.menu_templateid = menu_templateid;
    }

    public void setModuleNew(List<InteractiveModule> moduleNew) {
        this.moduleNew = moduleNew;
    }

    public List<InteractiveModule> getModuleNew() {
        return moduleNew;
    }

    public void setOutside_url(String outside_url) {
        this.outside_url = outside_url;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) { this.type = type; }
}
