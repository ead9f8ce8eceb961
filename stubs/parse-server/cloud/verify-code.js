// Local stand-in for the app's own server code: the SMS verification codes. SendVerifyCode stores a code in the
// class VerifyCode (readable with the master key only; no SMS is sent); phone sign-in (the "telephone" auth data)
// and ResetPassword check it here.
const CODE_LIFETIME_MS = 10 * 60 * 1000;

async function createVerifyCode(phone) {
  const code = String(Math.floor(Math.random() * 1000000)).padStart(6, '0');
  const entry = new Parse.Object('VerifyCode');
  entry.set({ phone, code, expiresAt: new Date(Date.now() + CODE_LIFETIME_MS) });
  entry.setACL(new Parse.ACL());
  await entry.save(null, { useMasterKey: true });
  return code;
}

async function checkVerifyCode(phone, code) {
  const found = await new Parse.Query('VerifyCode')
    .equalTo('phone', phone)
    .equalTo('code', code)
    .greaterThan('expiresAt', new Date())
    .first({ useMasterKey: true });
  if (!found) throw new Parse.Error(Parse.Error.SCRIPT_FAILED, '验证码错误或已过期');
}

module.exports = { createVerifyCode, checkVerifyCode };
