/*
 * Groups seven MenuItem slots, one for each menu area the fields name, each with a plain getter
 * and setter. Every slot is null until assigned, so a reader must check for null before using a
 * slot's MenuItem.
 */
package com.veldato.module.common.Model;

public class MenuBean {
    /**
     * The slots hold references, not copies: if the same MenuItem is assigned to two slots, a
     * change made through one is visible through the other.
     */
    public MenuItem news;
    public MenuItem liveBroadcast;
    public MenuItem onDemand;
    public MenuItem personalCenter;
    public MenuItem service;
    public MenuItem interaction;
    public MenuItem e_commerce;

    public MenuItem getE_commerce() {
        return e_commerce;
    }

    public MenuItem getInteraction() {
        return interaction;
    }

    public MenuItem getLiveBroadcast() {
        return liveBroadcast;
    }

    public MenuItem getNews() {
        return news;
    }

    public MenuItem getOnDemand() {
        return onDemand;
    }

    public MenuItem getPersonalCenter() {
        return personalCenter;
    }

    public MenuItem getService() {
        return service;
    }

    public void setE_commerce(MenuItem e_commerce) {
        this.e_commerce = e_commerce;
    }

    public void setInteraction(MenuItem interaction) {
        this.interaction = interaction;
    }

    public void setLiveBroadcast(MenuItem liveBroadcast) {
        this.liveBroadcast = liveBroadcast;
    }

    public void setNews(MenuItem news) {
        this.news = news;
    }

    public void setOnDemand(MenuItem onDemand) {
        this.onDemand = onDemand;
    }

    public void setPersonalCenter(MenuItem personalCenter) {
        this.personalCenter = personalCenter;
    }

    public void setService(MenuItem service) {
        this.service = service;
    }
}
