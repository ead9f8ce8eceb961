// Local stand-in for the app's own cloud functions (its server code can't be had), written from what the app's
// callers send and read. SMS, WeChat/QQ and payment parts follow the stand-in rules: no SMS is sent (the code is
// stored in VerifyCode), WeChat/QQ tokens are refused, and an order is created but stays unpaid.
const crypto = require('crypto');
const { createVerifyCode, checkVerifyCode } = require('./verify-code');

const DAY_MS = 24 * 60 * 60 * 1000;
const INVITE_BONUS_MS = 3 * DAY_MS;

function requireUser(request) {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, '用户未登录');
  return request.user;
}

// ServerClock: result["currentTime"] as Long (milliseconds).
Parse.Cloud.define('GetCurrentTime', () => ({ currentTime: Date.now() }));

// UserRepository.sendVerifyCode {phone}; the caller checks the number the same way.
Parse.Cloud.define('SendVerifyCode', async request => {
  const phone = request.params.phone;
  if (typeof phone !== 'string' || !/^1[3-9]\d{9}$/.test(phone)) {
    throw new Parse.Error(Parse.Error.VALIDATION_ERROR, '手机号格式错误');
  }
  await createVerifyCode(phone);
});

// ResetPassWord {phone, password, code}: sets the password of the account bound to the phone; afterwards the
// phone number and this password sign in (UserRepository.loginWithPhone).
Parse.Cloud.define('ResetPassword', async request => {
  const { phone, password, code } = request.params;
  if (!password) throw new Parse.Error(Parse.Error.PASSWORD_MISSING, '密码不能为空');
  await checkVerifyCode(phone, code);
  const user = await new Parse.Query(Parse.User)
    .equalTo('authData.telephone.id', phone)
    .first({ useMasterKey: true });
  if (!user) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, '该手机号未绑定账号');
  user.set({ username: phone, password, isPassWord: true });
  await user.save(null, { useMasterKey: true });
});

// UserRepository.deregister: deletes the signed-in user and its sessions.
Parse.Cloud.define('Deregister', async request => {
  const user = requireUser(request);
  const sessions = await new Parse.Query(Parse.Session).equalTo('user', user).find({ useMasterKey: true });
  await user.destroy({ useMasterKey: true });
  await Parse.Object.destroyAll(sessions, { useMasterKey: true });
});

// UserRepository.generateInviteCode: gives the user an invite code (6 upper-case letters) once; the caller then
// fetches the user to read "inviteCode".
Parse.Cloud.define('GenerateInviteCode', async request => {
  const user = requireUser(request);
  await user.fetch({ useMasterKey: true });
  if (user.get('inviteCode')) return user.get('inviteCode');
  let code;
  do {
    code = Array.from(crypto.randomBytes(6), b => String.fromCharCode(65 + (b % 26))).join('');
  } while (await new Parse.Query(Parse.User).equalTo('inviteCode', code).first({ useMasterKey: true }));
  user.set('inviteCode', code);
  await user.save(null, { useMasterKey: true });
  return code;
});

// UserRepository.acceptInvite {inviteCode}: once per user; the invited user gets 3 days without ads (the dialog's
// promise), the inviter lists the user in "inviteUsers" and gets the same.
Parse.Cloud.define('UserInvite', async request => {
  const user = requireUser(request);
  await user.fetch({ useMasterKey: true });
  if (user.get('fromUser')) throw new Parse.Error(Parse.Error.VALIDATION_ERROR, '您已成功被邀请过，不能重复填写邀请码');
  const inviter = await new Parse.Query(Parse.User)
    .equalTo('inviteCode', request.params.inviteCode)
    .first({ useMasterKey: true });
  if (!inviter || inviter.id === user.id) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, '邀请码无效');
  const extend = u => Math.max(u.get('noAdsExpireTime') || 0, Date.now()) + INVITE_BONUS_MS;
  user.set({ fromUser: inviter.id, noAdsExpireTime: extend(user) });
  inviter.addUnique('inviteUsers', user.id);
  inviter.set('noAdsExpireTime', extend(inviter));
  await Parse.Object.saveAll([user, inviter], { useMasterKey: true });
});

// CosCredentialProvider: temporary credentials for the object storage (the local COS stand-in), in seconds.
Parse.Cloud.define('GetCosCredential', request => {
  requireUser(request);
  const startTime = Math.floor(Date.now() / 1000);
  const token = () => crypto.randomBytes(16).toString('hex');
  return { tmpSecretId: token(), tmpSecretKey: token(), sessionToken: token(), startTime, expiredTime: startTime + 1800 };
});

// WechatLoginClient {code} -> {openid, access_token}: sign-in stand-in, no WeChat account can be checked here.
Parse.Cloud.define('GetWechatAccessToken', () => {
  throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, '微信登录不可用');
});

// GoodsRepository.getGoods(type): the goods of a type ("会员"), by sortIndex (the caller indexes the list by it).
Parse.Cloud.define('GetGoods', async request => {
  const goods = await new Parse.Query('Goods')
    .equalTo('type', request.params.type)
    .ascending('sortIndex')
    .find({ useMasterKey: true });
  return goods.map(g => ({ id: g.id, ...g.toJSON() }));
});

// GoodsRepository.prepay(payType "weixin"/"zhifubao", goodsId, couponId?): creates the order and the payment
// request for the pay SDK. Billing stand-in: nothing ever confirms a payment, so the order stays unpaid (state 0).
Parse.Cloud.define('Prepay', async request => {
  const user = requireUser(request);
  const { payType, goodsId, couponId } = request.params;
  if (payType !== 'weixin' && payType !== 'zhifubao') throw new Parse.Error(Parse.Error.VALIDATION_ERROR, '不支持的支付方式');
  const goods = await new Parse.Query('Goods').get(goodsId, { useMasterKey: true }).catch(() => null);
  if (!goods) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, '商品不存在');
  let amount = goods.get('price');
  let userCoupon;
  if (couponId) {
    userCoupon = await new Parse.Query('UserCoupon').include('coupon')
      .get(couponId, { sessionToken: user.getSessionToken() }).catch(() => null);
    const coupon = userCoupon && userCoupon.get('coupon');
    if (!coupon || userCoupon.get('order') || userCoupon.get('expiredAt') < new Date() || coupon.get('minPrice') > amount) {
      throw new Parse.Error(Parse.Error.VALIDATION_ERROR, '优惠券不可用');
    }
    amount -= coupon.get('amount');
  }
  const order = new Parse.Object('PayOrder');
  order.set({ user, goods, payType, amount, state: 0 });
  if (userCoupon) order.set('userCoupon', userCoupon);
  const acl = new Parse.ACL();
  acl.setReadAccess(user.id, true);
  order.setACL(acl);
  await order.save(null, { useMasterKey: true });
  const nonce = crypto.randomBytes(16).toString('hex');
  if (payType === 'zhifubao') {
    return { orderId: order.id, zfbData: `out_trade_no=${order.id}&total_amount=${(amount / 100).toFixed(2)}&subject=${encodeURIComponent(goods.get('name'))}` };
  }
  return {
    orderId: order.id,
    wxData: {
      appid: '', partnerid: '', prepayid: order.id, package: 'Sign=WXPay', noncestr: nonce,
      timestamp: String(Math.floor(Date.now() / 1000)), sign: '',
    },
  };
});

// GoodsRepository.getPayOrder(orderId): the user's own order (state 2 = paid).
Parse.Cloud.define('GetPayOrder', async request => {
  const user = requireUser(request);
  const order = await new Parse.Query('PayOrder').get(request.params.orderId, { sessionToken: user.getSessionToken() })
    .catch(() => null);
  if (!order) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, '订单不存在');
  return order;
});
