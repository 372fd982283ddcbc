package com.obvodor.app.neighbor.mvp.model.entity;

public class IsSkillUserEntity {
}
