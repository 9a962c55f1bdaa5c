package cc.daldenex.goldpod.ui.adapter;
